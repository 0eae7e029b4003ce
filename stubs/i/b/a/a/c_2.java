// Stand-in for Commons IO's FileUtils under the shrunk name i.b.a.a.c_2: its size constants, handed on to the served commons-io.
package i.b.a.a;

import org.apache.commons.io.FileUtils;

import java.math.BigInteger;

public class c_2 {
    public static final BigInteger a_4 = FileUtils.ONE_KB_BI;
    public static final BigInteger b = FileUtils.ONE_MB_BI;
    public static final BigInteger c = FileUtils.ONE_GB_BI;
    public static final BigInteger d_4 = FileUtils.ONE_TB_BI;
    public static final BigInteger e = FileUtils.ONE_PB_BI;
    public static final BigInteger f = FileUtils.ONE_EB_BI;
}
