/*
 * Answers a small part of the RedissonClient API from two in-process maps, one of single values
 * and one of sets, keyed by object name, without a Redis server. getBucket, getSet and getKeys
 * each return a reflection proxy made by inMemory. The proxy routes a call by its signature string
 * to a lambda over those maps, else to the Java object behind it, else to an exception. Both maps
 * live as long as this instance and are shared by every proxy it hands out, so writes made through
 * one proxy are seen by later getSet and delete calls under the same name.
 */
package br.com.ralronex.adm.service;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.redisson.api.BatchOptions;
import org.redisson.api.ClusterNodesGroup;
import org.redisson.api.LockOptions;
import org.redisson.api.Node;
import org.redisson.api.NodesGroup;
import org.redisson.api.RAtomicDouble;
import org.redisson.api.RAtomicLong;
import org.redisson.api.RBatch;
import org.redisson.api.RBinaryStream;
import org.redisson.api.RBitSet;
import org.redisson.api.RBlockingDeque;
import org.redisson.api.RBlockingQueue;
import org.redisson.api.RBloomFilter;
import org.redisson.api.RBoundedBlockingQueue;
import org.redisson.api.RBucket;
import org.redisson.api.RBuckets;
import org.redisson.api.RCountDownLatch;
import org.redisson.api.RDelayedQueue;
import org.redisson.api.RDeque;
import org.redisson.api.RDoubleAdder;
import org.redisson.api.RFencedLock;
import org.redisson.api.RFunction;
import org.redisson.api.RFuture;
import org.redisson.api.RGeo;
import org.redisson.api.RHyperLogLog;
import org.redisson.api.RIdGenerator;
import org.redisson.api.RJsonBucket;
import org.redisson.api.RJsonBuckets;
import org.redisson.api.RKeys;
import org.redisson.api.RLexSortedSet;
import org.redisson.api.RList;
import org.redisson.api.RListMultimap;
import org.redisson.api.RListMultimapCache;
import org.redisson.api.RListMultimapCacheNative;
import org.redisson.api.RLiveObjectService;
import org.redisson.api.RLocalCachedMap;
import org.redisson.api.RLock;
import org.redisson.api.RLongAdder;
import org.redisson.api.RMap;
import org.redisson.api.RMapCache;
import org.redisson.api.RMapCacheNative;
import org.redisson.api.RPatternTopic;
import org.redisson.api.RPermitExpirableSemaphore;
import org.redisson.api.RPriorityBlockingDeque;
import org.redisson.api.RPriorityBlockingQueue;
import org.redisson.api.RPriorityDeque;
import org.redisson.api.RPriorityQueue;
import org.redisson.api.RQueue;
import org.redisson.api.RRateLimiter;
import org.redisson.api.RReadWriteLock;
import org.redisson.api.RReliableTopic;
import org.redisson.api.RRemoteService;
import org.redisson.api.RRingBuffer;
import org.redisson.api.RScheduledExecutorService;
import org.redisson.api.RScoredSortedSet;
import org.redisson.api.RScript;
import org.redisson.api.RSearch;
import org.redisson.api.RSemaphore;
import org.redisson.api.RSet;
import org.redisson.api.RSetCache;
import org.redisson.api.RSetMultimap;
import org.redisson.api.RSetMultimapCache;
import org.redisson.api.RSetMultimapCacheNative;
import org.redisson.api.RShardedTopic;
import org.redisson.api.RSortedSet;
import org.redisson.api.RStream;
import org.redisson.api.RTimeSeries;
import org.redisson.api.RTopic;
import org.redisson.api.RTransaction;
import org.redisson.api.RTransferQueue;
import org.redisson.api.RedissonClient;
import org.redisson.api.RedissonReactiveClient;
import org.redisson.api.RedissonRxClient;
import org.redisson.api.TransactionOptions;
import org.redisson.api.options.CommonOptions;
import org.redisson.api.options.ExecutorOptions;
import org.redisson.api.options.JsonBucketOptions;
import org.redisson.api.options.KeysOptions;
import org.redisson.api.options.LiveObjectOptions;
import org.redisson.api.options.LocalCachedMapOptions;
import org.redisson.api.options.MapCacheOptions;
import org.redisson.api.options.MapOptions;
import org.redisson.api.options.OptionalOptions;
import org.redisson.api.options.PatternTopicOptions;
import org.redisson.api.options.PlainOptions;
import org.redisson.api.redisnode.BaseRedisNodes;
import org.redisson.api.redisnode.RedisNodes;
import org.redisson.client.codec.Codec;
import org.redisson.codec.JsonCodec;
import org.redisson.config.Config;
import org.redisson.misc.CompletableFutureWrapper;

/**
 * The RedissonClient used when Redis is disabled; {@link RedisService#isEnabled()} knows it by its
 * id "fake_client". Only what callers still reach with Redis off works, in memory and without
 * expiry: writing buckets (setAsync, setAndKeepTTLAsync), sets (add, remove, delete, iterate,
 * expireIfNotSet) and deleting keys by name. Every other method throws
 * UnsupportedOperationException.
 */
public class RedissonFakeClient implements RedissonClient {

    /**
     * Holds the last value written per bucket name. Nothing here reads it back: bucket reads
     * throw, so entries leave only through getKeys().delete. ConcurrentHashMap rejects null, so
     * setAsync(null, ...) throws NullPointerException instead of clearing the bucket.
     */
    private final Map<String, Object> buckets = new ConcurrentHashMap<>();

    /**
     * Holds the contents of each set by name. Each is a concurrent key set, so proxies used from
     * several threads can add and iterate without outside locking. As with buckets, entries never
     * expire and elements may not be null.
     */
    private final Map<String, Set<Object>> sets = new ConcurrentHashMap<>();

    @Override
    public String getId() {
        return "fake_client";
    }

    /**
     * Leaves both maps untouched, so values written before the call are still there if the
     * instance keeps being used.
     */
    @Override
    public void shutdown() {
        // Nothing to close.
    }

    /**
     * Builds a fresh proxy on each call. The bucket name itself is the proxy's target, so apart
     * from the two listed writes only Object methods reach it: toString gives the name, hashCode
     * the name's hash, and equals is true only against an equal name String.
     */
    @Override
    public <V> RBucket<V> getBucket(String name) {
        // Both writes store the value and return a completed future holding null, which matches
        // RFuture<Void>. The Duration given to setAsync is ignored, so setAsync(calc,
        // Duration.ofHours(1)) still has calc under name an hour later, until the key is deleted.
        return inMemory(RBucket.class, name, Map.of(
                "setAsync(Object,Duration)", args -> put(name, args[0]),
                "setAndKeepTTLAsync(Object)", args -> put(name, args[0])));
    }

    /**
     * The entry is created on get, not on first add, so calling getSet("a") alone makes a later
     * getKeys().delete("a") count one deleted key.
     */
    @Override
    public <V> RSet<V> getSet(String name) {
        // computeIfAbsent is atomic on ConcurrentHashMap, so two threads asking for the same name
        // get the same set instance.
        Set<Object> set = sets.computeIfAbsent(name, key -> ConcurrentHashMap.newKeySet());
        // The proxy keeps this set instance, not the name. Unlisted Set methods such as add,
        // contains, size and iterator run directly on it. expireIfNotSet answers true but sets no
        // expiry. addAsync's future holds true only when the element was new, so adding "x" twice
        // yields true, then false. deleteAsync uses remove(name, set), which removes the entry
        // only while name still maps to this very instance. After that, adds through the same
        // proxy go into the detached set and a later getSet(name) starts empty, so a caller needs
        // a new RSet after deleting.
        return inMemory(RSet.class, set, Map.of(
                "expireIfNotSet(Duration)", args -> true,
                "addAsync(Object)", args -> done(set.add(args[0])),
                "removeAsync(Object)", args -> done(set.remove(args[0])),
                "deleteAsync()", args -> done(sets.remove(name, set))));
    }

    /**
     * Returns a new proxy each time. Its target, the string "keys", only gives Object methods
     * somewhere to run. Only delete(String...) is answered: varargs reach the proxy as one
     * String[], whose simple name is "String[]".
     */
    @Override
    public RKeys getKeys() {
        // The non-short-circuit | removes each key from both maps, so a name used as both a bucket
        // and a set loses both entries but is counted once. The result is a long count of names
        // found in either map. Example: with buckets {a} and sets {a, b}, delete("a", "b", "c")
        // removes all three entries and returns 2.
        return inMemory(RKeys.class, "keys", Map.of(
                "delete(String[])", args -> Arrays.stream((String[]) args[0])
                        .filter(key -> buckets.remove(key) != null | sets.remove(key) != null)
                        .count()));
    }

    /**
     * Shared by both bucket writes so they behave alike; the future is already complete, so a
     * caller joining on it never blocks.
     */
    private RFuture<Object> put(String name, Object value) {
        buckets.put(name, value);
        return done(null);
    }

    /**
     * Wraps a value as an already completed RFuture, giving async callers a result at once; it is
     * static because it touches no instance state.
     */
    private static RFuture<Object> done(Object value) {
        return new CompletableFutureWrapper<>(value);
    }

    /**
     * A proxy of a Redisson interface: a call listed in calls (by name and parameter types) is
     * answered by its function, a method the target has (e.g. those of java.util.Set) runs on the
     * target, and any other throws UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inMemory(Class<?> type, Object target, Map<String, Function<Object[], Object>> calls) {
        // The proxy implements only type, so the unchecked cast to T is what lets getBucket and
        // getSet return RBucket<V> and RSet<V>; taking type's class loader keeps the interface
        // visible to the generated proxy class.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Builds the lookup key from the erased parameter types' simple names, so a generic V
            // becomes Object and varargs become an array. For example, RBucket.setAsync(V,
            // Duration) gives "setAsync(Object,Duration)". A no-argument method gives
            // "deleteAsync()", because joining with a prefix and suffix still writes the
            // parentheses for an empty stream. A calls key that differs by a character or uses a
            // qualified type name never matches, and that call falls through.
            String signature = method.getName() + Arrays.stream(method.getParameterTypes())
                    .map(Class::getSimpleName).collect(Collectors.joining(",", "(", ")"));
            // Listed calls are checked first, so a lambda wins over a same-signature method on the
            // target; for no-argument methods args is null, so such lambdas must not index it.
            if (calls.containsKey(signature)) {
                return calls.get(signature).apply(args);
            }
            // A method whose declaring type the target implements, such as Set.add,
            // Iterable.iterator or Object.toString, runs on the target through reflection. An
            // exception thrown there arrives wrapped in InvocationTargetException, which the proxy
            // rethrows as UndeclaredThrowableException. So the plain add(null) fails that way,
            // while addAsync(null) throws NullPointerException directly.
            if (method.getDeclaringClass().isInstance(target)) {
                return method.invoke(target, args);
            }
            // The message is the signature string, which names the entry a failing caller would
            // need, such as "getAsync()" for a bucket read or "readAll()" for a set.
            throw new UnsupportedOperationException(signature);
        });
    }

    // The rest of the interface, which the fake does not support.

    @Override public RBatch createBatch(BatchOptions options) { throw new UnsupportedOperationException(); }
    /**
     * Neither createBatch overload works, so a code path that groups commands into a batch cannot
     * run on this client and must issue the single calls served above.
     */
    @Override public RBatch createBatch() { throw new UnsupportedOperationException(); }
    /**
     * Transactions are not emulated either, so transactional Redis code fails at this call.
     */
    @Override public RTransaction createTransaction(TransactionOptions options) { throw new UnsupportedOperationException(); }
    @Override public RAtomicDouble getAtomicDouble(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RAtomicDouble getAtomicDouble(String name) { throw new UnsupportedOperationException(); }
    @Override public RAtomicLong getAtomicLong(CommonOptions options) { throw new UnsupportedOperationException(); }
    /**
     * Neither getAtomicLong overload is backed by a map, so counters and id sequences built on
     * RAtomicLong throw as soon as they are requested.
     */
    @Override public RAtomicLong getAtomicLong(String name) { throw new UnsupportedOperationException(); }
    @Override public RBinaryStream getBinaryStream(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RBinaryStream getBinaryStream(String name) { throw new UnsupportedOperationException(); }
    @Override public RBitSet getBitSet(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RBitSet getBitSet(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingDeque<V> getBlockingDeque(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingDeque<V> getBlockingDeque(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingDeque<V> getBlockingDeque(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingQueue<V> getBlockingQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingQueue<V> getBlockingQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RBlockingQueue<V> getBlockingQueue(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RBloomFilter<V> getBloomFilter(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RBloomFilter<V> getBloomFilter(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RBloomFilter<V> getBloomFilter(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RBoundedBlockingQueue<V> getBoundedBlockingQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RBoundedBlockingQueue<V> getBoundedBlockingQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RBoundedBlockingQueue<V> getBoundedBlockingQueue(String name) { throw new UnsupportedOperationException(); }
    @Override public RBuckets getBuckets(Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RBuckets getBuckets(OptionalOptions options) { throw new UnsupportedOperationException(); }
    @Override public RBuckets getBuckets() { throw new UnsupportedOperationException(); }
    /**
     * Only getBucket(String) shares the buckets map; the options and codec overloads throw, so
     * switching a caller to one of them loses the in-memory path.
     */
    @Override public <V> RBucket<V> getBucket(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RBucket<V> getBucket(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public ClusterNodesGroup getClusterNodesGroup() { throw new UnsupportedOperationException(); }
    /**
     * There is no Config behind this client, so code reading codec or server settings from it
     * throws.
     */
    @Override public Config getConfig() { throw new UnsupportedOperationException(); }
    @Override public RCountDownLatch getCountDownLatch(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RCountDownLatch getCountDownLatch(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RDelayedQueue<V> getDelayedQueue(RQueue<V> destinationQueue) { throw new UnsupportedOperationException(); }
    @Override public <V> RDeque<V> getDeque(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RDeque<V> getDeque(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RDeque<V> getDeque(String name) { throw new UnsupportedOperationException(); }
    @Override public RDoubleAdder getDoubleAdder(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RDoubleAdder getDoubleAdder(String name) { throw new UnsupportedOperationException(); }
    @Override public RScheduledExecutorService getExecutorService(String name, Codec codec, org.redisson.api.ExecutorOptions options) { throw new UnsupportedOperationException(); }
    @Override public RScheduledExecutorService getExecutorService(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RScheduledExecutorService getExecutorService(String name, org.redisson.api.ExecutorOptions options) { throw new UnsupportedOperationException(); }
    @Override public RScheduledExecutorService getExecutorService(String name) { throw new UnsupportedOperationException(); }
    @Override public RScheduledExecutorService getExecutorService(org.redisson.api.options.ExecutorOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLock getFairLock(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLock getFairLock(String name) { throw new UnsupportedOperationException(); }
    @Override public RFencedLock getFencedLock(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RFencedLock getFencedLock(String name) { throw new UnsupportedOperationException(); }
    @Override public RFunction getFunction(Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RFunction getFunction(OptionalOptions options) { throw new UnsupportedOperationException(); }
    @Override public RFunction getFunction() { throw new UnsupportedOperationException(); }
    @Override public <V> RGeo<V> getGeo(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RGeo<V> getGeo(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RGeo<V> getGeo(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RHyperLogLog<V> getHyperLogLog(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RHyperLogLog<V> getHyperLogLog(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RHyperLogLog<V> getHyperLogLog(String name) { throw new UnsupportedOperationException(); }
    @Override public RIdGenerator getIdGenerator(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RIdGenerator getIdGenerator(String name) { throw new UnsupportedOperationException(); }
    @Override public RJsonBuckets getJsonBuckets(JsonCodec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RJsonBucket<V> getJsonBucket(JsonBucketOptions<V> options) { throw new UnsupportedOperationException(); }
    @Override public <V> RJsonBucket<V> getJsonBucket(String name, JsonCodec codec) { throw new UnsupportedOperationException(); }
    /**
     * Only the no-argument getKeys is answered; passing KeysOptions lands here and throws.
     */
    @Override public RKeys getKeys(KeysOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLexSortedSet getLexSortedSet(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLexSortedSet getLexSortedSet(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCacheNative<K, V> getListMultimapCacheNative(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCacheNative<K, V> getListMultimapCacheNative(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCacheNative<K, V> getListMultimapCacheNative(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCache<K, V> getListMultimapCache(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCache<K, V> getListMultimapCache(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimapCache<K, V> getListMultimapCache(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimap<K, V> getListMultimap(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimap<K, V> getListMultimap(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RListMultimap<K, V> getListMultimap(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RList<V> getList(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RList<V> getList(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RList<V> getList(String name) { throw new UnsupportedOperationException(); }
    @Override public RLiveObjectService getLiveObjectService(LiveObjectOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLiveObjectService getLiveObjectService() { throw new UnsupportedOperationException(); }
    @Override public <K, V> RLocalCachedMap<K, V> getLocalCachedMap(String name, Codec codec, org.redisson.api.LocalCachedMapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RLocalCachedMap<K, V> getLocalCachedMap(String name, org.redisson.api.LocalCachedMapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RLocalCachedMap<K, V> getLocalCachedMap(org.redisson.api.options.LocalCachedMapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public RLock getLock(CommonOptions options) { throw new UnsupportedOperationException(); }
    /**
     * Locks are not emulated: getLock and the fair, fenced, spin, read-write, multi and red lock
     * getters all throw, so no path can serialize work through this client.
     */
    @Override public RLock getLock(String name) { throw new UnsupportedOperationException(); }
    @Override public RLongAdder getLongAdder(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RLongAdder getLongAdder(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCacheNative<K, V> getMapCacheNative(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCacheNative<K, V> getMapCacheNative(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCacheNative<K, V> getMapCacheNative(org.redisson.api.options.MapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCache<K, V> getMapCache(String name, Codec codec, org.redisson.api.MapCacheOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCache<K, V> getMapCache(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCache<K, V> getMapCache(String name, org.redisson.api.MapCacheOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCache<K, V> getMapCache(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMapCache<K, V> getMapCache(org.redisson.api.options.MapCacheOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMap<K, V> getMap(String name, Codec codec, org.redisson.api.MapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMap<K, V> getMap(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMap<K, V> getMap(String name, org.redisson.api.MapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    /**
     * Maps are not emulated in any overload; only buckets and sets have in-memory storage.
     */
    @Override public <K, V> RMap<K, V> getMap(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RMap<K, V> getMap(org.redisson.api.options.MapOptions<K, V> options) { throw new UnsupportedOperationException(); }
    @Override public RLock getMultiLock(RLock... locks) { throw new UnsupportedOperationException(); }
    @Override public NodesGroup<Node> getNodesGroup() { throw new UnsupportedOperationException(); }
    @Override public RPatternTopic getPatternTopic(PatternTopicOptions options) { throw new UnsupportedOperationException(); }
    @Override public RPatternTopic getPatternTopic(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RPatternTopic getPatternTopic(String name) { throw new UnsupportedOperationException(); }
    @Override public RPermitExpirableSemaphore getPermitExpirableSemaphore(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RPermitExpirableSemaphore getPermitExpirableSemaphore(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingDeque<V> getPriorityBlockingDeque(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingDeque<V> getPriorityBlockingDeque(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingDeque<V> getPriorityBlockingDeque(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingQueue<V> getPriorityBlockingQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingQueue<V> getPriorityBlockingQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityBlockingQueue<V> getPriorityBlockingQueue(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityDeque<V> getPriorityDeque(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityDeque<V> getPriorityDeque(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityDeque<V> getPriorityDeque(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityQueue<V> getPriorityQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityQueue<V> getPriorityQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RPriorityQueue<V> getPriorityQueue(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RQueue<V> getQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RQueue<V> getQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    /**
     * Queues of every kind throw, so producer and consumer code over RQueue fails when it asks for
     * one.
     */
    @Override public <V> RQueue<V> getQueue(String name) { throw new UnsupportedOperationException(); }
    @Override public RRateLimiter getRateLimiter(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RRateLimiter getRateLimiter(String name) { throw new UnsupportedOperationException(); }
    @Override public RReadWriteLock getReadWriteLock(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RReadWriteLock getReadWriteLock(String name) { throw new UnsupportedOperationException(); }
    @Override public RLock getRedLock(RLock... locks) { throw new UnsupportedOperationException(); }
    @Override public <T extends BaseRedisNodes> T getRedisNodes(RedisNodes<T> nodes) { throw new UnsupportedOperationException(); }
    @Override public RReliableTopic getReliableTopic(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public RReliableTopic getReliableTopic(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RReliableTopic getReliableTopic(String name) { throw new UnsupportedOperationException(); }
    @Override public RRemoteService getRemoteService(Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RRemoteService getRemoteService(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public RRemoteService getRemoteService(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RRemoteService getRemoteService(String name) { throw new UnsupportedOperationException(); }
    @Override public RRemoteService getRemoteService() { throw new UnsupportedOperationException(); }
    @Override public <V> RRingBuffer<V> getRingBuffer(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RRingBuffer<V> getRingBuffer(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RRingBuffer<V> getRingBuffer(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RScoredSortedSet<V> getScoredSortedSet(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RScoredSortedSet<V> getScoredSortedSet(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RScoredSortedSet<V> getScoredSortedSet(String name) { throw new UnsupportedOperationException(); }
    @Override public RScript getScript(Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RScript getScript(OptionalOptions options) { throw new UnsupportedOperationException(); }
    @Override public RScript getScript() { throw new UnsupportedOperationException(); }
    @Override public RSearch getSearch(Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RSearch getSearch(OptionalOptions options) { throw new UnsupportedOperationException(); }
    @Override public RSearch getSearch() { throw new UnsupportedOperationException(); }
    @Override public RSemaphore getSemaphore(CommonOptions options) { throw new UnsupportedOperationException(); }
    @Override public RSemaphore getSemaphore(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RSetCache<V> getSetCache(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RSetCache<V> getSetCache(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RSetCache<V> getSetCache(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCacheNative<K, V> getSetMultimapCacheNative(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCacheNative<K, V> getSetMultimapCacheNative(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCacheNative<K, V> getSetMultimapCacheNative(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCache<K, V> getSetMultimapCache(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCache<K, V> getSetMultimapCache(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimapCache<K, V> getSetMultimapCache(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimap<K, V> getSetMultimap(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimap<K, V> getSetMultimap(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RSetMultimap<K, V> getSetMultimap(String name) { throw new UnsupportedOperationException(); }
    /**
     * Only getSet(String) is backed by the sets map; these options and codec overloads throw.
     */
    @Override public <V> RSet<V> getSet(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RSet<V> getSet(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RShardedTopic getShardedTopic(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public RShardedTopic getShardedTopic(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public RShardedTopic getShardedTopic(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RSortedSet<V> getSortedSet(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RSortedSet<V> getSortedSet(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RSortedSet<V> getSortedSet(String name) { throw new UnsupportedOperationException(); }
    @Override public RLock getSpinLock(String name, LockOptions.BackOff backOff) { throw new UnsupportedOperationException(); }
    @Override public RLock getSpinLock(String name) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RStream<K, V> getStream(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RStream<K, V> getStream(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <K, V> RStream<K, V> getStream(String name) { throw new UnsupportedOperationException(); }
    @Override public <V, L> RTimeSeries<V, L> getTimeSeries(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V, L> RTimeSeries<V, L> getTimeSeries(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V, L> RTimeSeries<V, L> getTimeSeries(String name) { throw new UnsupportedOperationException(); }
    @Override public RTopic getTopic(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public RTopic getTopic(String name, Codec codec) { throw new UnsupportedOperationException(); }
    /**
     * Publish and subscribe are not emulated: every topic getter, including the pattern, reliable
     * and sharded ones, throws.
     */
    @Override public RTopic getTopic(String name) { throw new UnsupportedOperationException(); }
    @Override public <V> RTransferQueue<V> getTransferQueue(PlainOptions options) { throw new UnsupportedOperationException(); }
    @Override public <V> RTransferQueue<V> getTransferQueue(String name, Codec codec) { throw new UnsupportedOperationException(); }
    @Override public <V> RTransferQueue<V> getTransferQueue(String name) { throw new UnsupportedOperationException(); }
    /**
     * isShutdown and isShuttingDown throw rather than answer, even after the no-argument shutdown
     * has been called.
     */
    @Override public boolean isShutdown() { throw new UnsupportedOperationException(); }
    @Override public boolean isShuttingDown() { throw new UnsupportedOperationException(); }
    /**
     * Neither the reactive nor the RxJava view exists; only the synchronous and RFuture-based
     * calls above are served.
     */
    @Override public RedissonReactiveClient reactive() { throw new UnsupportedOperationException(); }
    @Override public RedissonRxClient rxJava() { throw new UnsupportedOperationException(); }
    /**
     * This timed overload throws, unlike the no-argument shutdown, which does nothing.
     */
    @Override public void shutdown(long quietPeriod, long timeout, TimeUnit unit) { throw new UnsupportedOperationException(); }
}
