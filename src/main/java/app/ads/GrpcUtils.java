package app.ads;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Function;

import io.grpc.Status;
import e.a.g1.f2;
import io.grpc.internal.JsonUtil;
import e.a.g1.h_2;
import e.a.g1.j1;
import io.grpc.internal.ServiceConfigUtil.LbConfig;
import e.a.y0;
import io.grpc.InternalServiceProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static helpers for capped counters, service config parsing, provider loading and scalar subscriptions.
 */
public final class GrpcUtils
{
    /**
     * Adds {@code increment} to {@code counter}, capped at {@link Long#MAX_VALUE},
     * retrying until the update succeeds, and returns the value as it was before modification.
     * A counter already at {@link Long#MAX_VALUE} stays unchanged.
     */
    public static long addCapped(AtomicLong counter, long increment) {
        long currentValue;
        // Long.MAX_VALUE means unbounded, so such a counter is returned untouched. The loop
        // retries when another thread changes the counter between get and compareAndSet.
        do {
            currentValue = counter.get();
            if (currentValue == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!counter.compareAndSet(currentValue, saturatedAdd(currentValue, increment)));
        // Returns the old value. Example: counter 5 plus 3 stores 8 and returns 5; counter
        // MAX_VALUE - 1 plus 5 stores MAX_VALUE.
        return currentValue;
    }

    /**
     * Returns the sum of two values, or {@link Long#MAX_VALUE} when the sum is negative.
     */
    public static long saturatedAdd(long a, long b) {
        // Overflow is detected only by a negative sum, so both inputs must be non-negative.
        // Example: Long.MAX_VALUE - 1 + 5 wraps negative and yields Long.MAX_VALUE.
        long naiveSum = a + b;
        return naiveSum < 0L ? Long.MAX_VALUE : naiveSum;
    }

    /**
     * Subtracts {@code delta} from {@code counter}, retrying until the update succeeds,
     * and returns the new value. A negative result is reported and replaced by zero;
     * a counter at {@link Long#MAX_VALUE} stays unchanged.
     */
    public static long subtractCapped(AtomicLong counter, long delta) {
        long currentValue;
        long newValue;
        do {
            currentValue = counter.get();
            if (currentValue == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // Example: counter 3 and delta 5 give -2, which is reported and stored as 0.
            newValue = currentValue - delta;
            if (newValue < 0L) {
                // The error is handed to RxJavaPlugins.onError instead of thrown, so the loop still goes on
                // to store zero.
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + newValue));
                newValue = 0L;
            }
        } while (!counter.compareAndSet(currentValue, newValue));
        return newValue;
    }

        /**
         * Rethrows VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
         * normally, so the caller can deliver it.
         */
        public static void throwIfFatal(Throwable t) {
            if (t instanceof VirtualMachineError) { throw (VirtualMachineError) t; } if (t instanceof ThreadDeath) { throw (ThreadDeath) t; } if (t instanceof LinkageError) { throw (LinkageError) t; } }

    /**
     * Rounds n up to a power of two: 5 gives 8, 8 gives 8, 1 gives 1. For n = 0 the shift count is
     * 32, which Java masks to 0, so 1 is returned. Results hold only up to 2^30; a larger n yields
     * Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int n) {
        return 1 << 32 - Integer.numberOfLeadingZeros(n - 1);
    }

    /**
     * A Callable source is handled without a regular subscription and the method returns true. Any
     * other source returns false and is left for the caller to subscribe. On every handled path,
     * the subscriber receives a subscription through onSubscribe before onError or onComplete.
     */
    public static <T, R> boolean subscribeScalar(Publisher<T> source, Subscriber<? super R> subscriber, Function<? super T, ? extends Publisher<? extends R>> mapper) {
        EmptySubscription emptySubscription = EmptySubscription.INSTANCE;
        if (source instanceof Callable) {
            T value;
            try {
                value = (T) ((Callable) source).call();
            } catch (Throwable ex) {
                // Fatal errors escape here instead of reaching the subscriber.
                throwIfFatal(ex);
                subscriber.onSubscribe(emptySubscription);
                subscriber.onError(ex);
                return true;
            }
            // A null value completes the subscriber through onComplete without calling the mapper.
            if (value == null) {
                subscriber.onSubscribe(emptySubscription);
                subscriber.onComplete();
                return true;
            }
            Publisher<? extends R> r;
            try {
                r = mapper.apply(value);
                // A null from the mapper becomes a NullPointerException, which is caught below and
                // delivered through onError.
                Objects.requireNonNull(r, "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                throwIfFatal(ex);
                subscriber.onSubscribe(emptySubscription);
                subscriber.onError(ex);
                return true;
            }
            // A Callable inner source is called right away, and its single value is wrapped in a ScalarSubscription
            // instead of subscribing a second time.
            if (r instanceof Callable) {
                R u;
                try {
                    u = (R) ((Callable) r).call();
                } catch (Throwable ex) {
                    throwIfFatal(ex);
                    subscriber.onSubscribe(emptySubscription);
                    subscriber.onError(ex);
                    return true;
                }
                if (u == null) {
                    subscriber.onSubscribe(emptySubscription);
                    subscriber.onComplete();
                    return true;
                }
                ScalarSubscription<R> parent = new ScalarSubscription<>(subscriber, u);
                subscriber.onSubscribe(parent);
            } else {
                // Any other inner source subscribes the subscriber directly.
                r.subscribe(subscriber);
            }
            return true;
        }
        return false;
    }

    /**
     * Parse a list of status codes in json format to an EnumSet.
     */
    public static Set<Status.Code> parseStatusCodes(Map<String, ?> serviceConfig, String fieldName) {
        // A null list from JsonUtil.getList gives null rather than an empty set, so callers can tell this case
        // from an empty list.
        List rawCodes = JsonUtil.getList(serviceConfig, fieldName);
        if (rawCodes == null) {
            return null;
        }
        EnumSet<Status.Code> codes = EnumSet.noneOf(Status.Code.class);
        for (Object rawCode : rawCodes) {
            Status.Code code;
            // Numbers arrive as Double. Example: 2.0 passes, 2.5 fails the integral check, and a
            // number whose Status.fromCodeValue code has a different value fails the second check.
            if (rawCode instanceof Double) {
                final Double codeDouble = (Double) rawCode;
                final int codeInt = codeDouble.intValue();
                com.google.common.base.Verify.verify(codeInt == codeDouble.doubleValue(), "Status code %s is not integral", rawCode);
                code = Status.fromCodeValue(codeInt).getCode();
                com.google.common.base.Verify.verify(code.value() == codeDouble.intValue(), "Status code %s is not valid", rawCode);
            } else if (rawCode instanceof String) {
                try {
                    // Strings must match an enum constant name exactly, case included.
                    code = Status.Code.valueOf((String) rawCode);
                } catch (IllegalArgumentException ex) {
                    throw new com.google.common.base.VerifyException("Status code " + rawCode + " is not valid", ex);
                }
            } else {
                throw new com.google.common.base.VerifyException(
                        "Can not convert status code " + rawCode + " to Status.Code, because its type is " + rawCode.getClass());
            }
            // Duplicates collapse in the EnumSet, and the returned set is unmodifiable.
            codes.add(code);
        }
        return Collections.unmodifiableSet(codes);
    }

    /**
     * Class.forName with initialize false only probes for android.app.Application, without running
     * static initializers. On Android the hardcoded classes are built through their public no-arg
     * constructors and ServiceLoader is not used. Candidates failing priorityAccessor.isAvailable are
     * dropped, and the rest are sorted by the reverse of y0's order.
     */
    public static <T> List<T> loadProviders(Class<T> clazz, Iterable<Class<?>> hardcoded, ClassLoader classLoader, InternalServiceProviders.PriorityAccessor<T> priorityAccessor) {         boolean isAndroid;         try {             Class.forName("android.app.Application", /*initialize=*/ false, classLoader);
            isAndroid = true;
        } catch (Exception e) {
            // Can't use Android
            isAndroid = false;
        }

        Iterable<T> candidates;
        if (isAndroid) {
            List<T> list = new ArrayList<>();
            for (Class<?> klass : hardcoded) {
                try {
                    list.add(klass.asSubclass(clazz).getConstructor().newInstance());
                } catch (Throwable t) {
                    // Any failure, including a missing constructor, aborts loading of all
                    // providers.
                    throw new ServiceConfigurationError(
                            String.format("Provider %s could not be instantiated %s", klass.getName(), t), t);
                }
            }
            candidates = list;
        } else {
            ServiceLoader<T> iterable = ServiceLoader.load(clazz, classLoader);
            Iterator<T> iter = iterable.iterator();
            // If the given class loader finds nothing, the default loader is tried instead.
            if (!iter.hasNext()) {
                // Nothing found with the given class loader, so fall back to the default one.
                iterable = ServiceLoader.load(clazz);
            }
            candidates = iterable;
        }

        List<T> list = new ArrayList<>();
        for (T current : candidates) {
            if (!priorityAccessor.isAvailable(current)) {
                continue;
            }
            list.add(current);
        }

        // Collections.sort is stable, so equal-ranked providers keep their discovery order.
        Collections.sort(list, Collections.reverseOrder(new y0(priorityAccessor)));

        return Collections.unmodifiableList(list);
    }

    /**
     * loadBalancingConfig takes precedence; loadBalancingPolicy is used only when that list is
     * empty. Example: {"loadBalancingPolicy": "ROUND_ROBIN"} gives [{"round_robin": {}}].
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    public static List<Map<String, ?>> parseLoadBalancingPolicies(Map<String, ?> serviceConfig) { List<Map<String, ?>> policies = new ArrayList<>(); boolean haveLoadBalancingConfig = serviceConfig.containsKey("loadBalancingConfig"); if (haveLoadBalancingConfig) { List rawLbConfigs = JsonUtil.getList(serviceConfig, "loadBalancingConfig"); if (rawLbConfigs == null) { rawLbConfigs = null; } else { JsonUtil.checkObjectList(rawLbConfigs); } policies.addAll(rawLbConfigs); } if (policies.isEmpty()) { String policy = JsonUtil.getString(serviceConfig, "loadBalancingPolicy"); if (policy != null) { Map<String, ?> fakeConfig = Collections.singletonMap(policy.toLowerCase(Locale.ROOT), Collections.emptyMap()); policies.add(fakeConfig); } } return Collections.unmodifiableList(policies); }

    public static Disposable createNoopTask() { Runnable tmp = Functions.EMPTY_RUNNABLE;         return Disposables.fromRunnable(tmp); }

    /**
     * Null input gives null. Each entry's only key is the policy name, and JsonUtil.getObject reads its value.
     * Order is kept and the list is unmodifiable.
     */
    public static List<LbConfig> parseLoadBalancingConfigs(List<Map<String, ?>> lbConfigs) {
        if (lbConfigs == null) {
            return null;
        }
        List<LbConfig> lbPolicies = new ArrayList<>();
        for (Map<String, ?> lbConfig : lbConfigs) {
            // Each entry must hold exactly one policy.
            if (lbConfig.size() != 1) {
                throw new RuntimeException(
                        "There are " + lbConfig.size()
                                + " fields in a LoadBalancingConfig object. Exactly one"
                                + " is expected. Config=" + lbConfig);
            }
            final String policyName = lbConfig.entrySet().iterator().next().getKey();
            lbPolicies.add(new LbConfig(policyName, JsonUtil.getObject(lbConfig, policyName)));
        }
        return Collections.unmodifiableList(lbPolicies);
    }

    public static j1 newLongCounter() {
        if (f2.e == null) {
            return new f2();
        }
        return new h_2();
    }

    /**
     * Returns null while context.isCancelled() is false. A TimeoutException cause keeps its message under
     * Status.DEADLINE_EXCEEDED, and a null cause gets a fixed message under Status.CANCELLED. A cause that Status.fromThrowable maps to UNKNOWN,
     * with the status cause being that same cause, also goes to Status.CANCELLED. Any other status just gets the cause
     * attached.
     */
    public static Status statusFromCancelled(io.grpc.Context context) { d.h.a.c.a.o(context, "context must not be null"); if (!context.isCancelled()) { return null; } Throwable cancellationCause = context.cancellationCause(); if (cancellationCause == null) { return Status.CANCELLED.withDescription("io.grpc.Context was cancelled without error"); } else if (cancellationCause instanceof TimeoutException) { return Status.DEADLINE_EXCEEDED.withDescription(cancellationCause.getMessage()).withCause(cancellationCause); } Status status = Status.fromThrowable(cancellationCause); return (Status.Code.UNKNOWN.equals(status.getCode()) && status.getCause() == cancellationCause) ? Status.CANCELLED.withDescription("Context cancelled").withCause(cancellationCause) : status.withCause(cancellationCause); }
}
