// Stand-in for Room's createSingle source under its shrunk name c.v.o (not served here under it): a SingleOnSubscribe that emits the query's result; EmptyResultSetException goes to onError.
package c.v;

import androidx.room.EmptyResultSetException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

public class o<T> implements SingleOnSubscribe<T> {
    private final Callable<? extends T> callable;

    public o(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) throws Exception {
        try {
            emitter.onSuccess(callable.call());
        } catch (EmptyResultSetException e) {
            emitter.tryOnError(e);
        }
    }
}
