// Stand-in for androidx.appcompat (not served here): AppCompatActivity under its real name; it is a c.b.c.l.
package androidx.appcompat.app;

public class AppCompatActivity extends c.b.c.l {
}
