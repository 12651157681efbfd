/*
 * Builds one adapter for each of a set of JDK types and for JsonTreeNode, and registers a factory
 * for each into FACTORIES as the static initializer runs. The list ends with 22 factories in the
 * order of the block below. The four new*Factory methods differ only in which factory class wraps
 * the adapter. Each one goes through keep, which appends the factory and returns it. ClassAdapter
 * is set in its declaration, ahead of the static block; each other adapter is assigned inside the
 * block just before its factory is made.
 */
package ads.media;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    /** Every factory the class builds, in the order built; declared first so it is set before them. */
    public static final List<TypeAdapterFactory> FACTORIES = new ArrayList<>();
    /**
     * Declared after FACTORIES and initialized in place, so it already exists when the block's
     * first statement registers it.
     */
    public static final TypeAdapter<Class> ClassAdapter = new ClassTypeAdapter().nullSafe();
    public static final TypeAdapter<BitSet> BitSetAdapter;
    public static final TypeAdapter<Boolean> BooleanAdapter;
    public static final TypeAdapter<Number> ByteAdapter;
    public static final TypeAdapter<Number> ShortAdapter;
    public static final TypeAdapter<Number> IntegerAdapter;
    public static final TypeAdapter<AtomicInteger> AtomicIntegerAdapter;
    public static final TypeAdapter<AtomicBoolean> AtomicBooleanAdapter;
    public static final TypeAdapter<AtomicIntegerArray> AtomicIntegerArrayAdapter;
    public static final TypeAdapter<Number> NumberAdapter;
    public static final TypeAdapter<Character> CharacterAdapter;
    public static final TypeAdapter<String> StringAdapter;
    public static final TypeAdapter<StringBuilder> StringBuilderAdapter;
    public static final TypeAdapter<StringBuffer> StringBufferAdapter;
    public static final TypeAdapter<URL> UrlAdapter;
    public static final TypeAdapter<URI> UriAdapter;
    public static final TypeAdapter<InetAddress> InetAddressAdapter;
    public static final TypeAdapter<UUID> UuidAdapter;
    public static final TypeAdapter<Currency> CurrencyAdapter;
    public static final TypeAdapter<Calendar> CalendarAdapter;
    public static final TypeAdapter<Locale> LocaleAdapter;
    public static final TypeAdapter<JsonTreeNode> JsonElementAdapter;

    static {
        // nullSafe is applied only to the Class, BitSet, three atomic and Currency adapters. The
        // rest are registered as constructed, so each of them handles null itself, as
        // StringBuilderTypeAdapter does when writing.
        newFactory(Class.class, ClassAdapter);
        BitSetAdapter = new BitSetTypeAdapter().nullSafe();
        newFactory(BitSet.class, BitSetAdapter);
        BooleanAdapter = new BooleanTypeAdapter();
        // One factory covers both the primitive and the boxed class with the same adapter.
        newPrimitiveFactory(boolean.class, Boolean.class, BooleanAdapter);
        ByteAdapter = new ByteTypeAdapter();
        newPrimitiveFactory(byte.class, Byte.class, ByteAdapter);
        ShortAdapter = new ShortTypeAdapter();
        newPrimitiveFactory(short.class, Short.class, ShortAdapter);
        IntegerAdapter = new IntegerTypeAdapter();
        newPrimitiveFactory(int.class, Integer.class, IntegerAdapter);
        AtomicIntegerAdapter = new AtomicIntegerTypeAdapter().nullSafe();
        newFactory(AtomicInteger.class, AtomicIntegerAdapter);
        AtomicBooleanAdapter = new AtomicBooleanTypeAdapter().nullSafe();
        newFactory(AtomicBoolean.class, AtomicBooleanAdapter);
        AtomicIntegerArrayAdapter = new AtomicIntegerArrayTypeAdapter().nullSafe();
        newFactory(AtomicIntegerArray.class, AtomicIntegerArrayAdapter);
        NumberAdapter = new NumberTypeAdapter();
        newFactory(Number.class, NumberAdapter);
        CharacterAdapter = new CharacterTypeAdapter();
        newPrimitiveFactory(char.class, Character.class, CharacterAdapter);
        StringAdapter = new StringTypeAdapter();
        newFactory(String.class, StringAdapter);
        StringBuilderAdapter = new StringBuilderTypeAdapter();
        newFactory(StringBuilder.class, StringBuilderAdapter);
        StringBufferAdapter = new StringBufferTypeAdapter();
        newFactory(StringBuffer.class, StringBufferAdapter);
        UrlAdapter = new UrlTypeAdapter();
        newFactory(URL.class, UrlAdapter);
        UriAdapter = new UriTypeAdapter();
        newFactory(URI.class, UriAdapter);
        InetAddressAdapter = new InetAddressTypeAdapter();
        // Registered through the hierarchy factory instead of the single-type one.
        newInetAddressFactory(InetAddress.class, InetAddressAdapter);
        UuidAdapter = new UuidTypeAdapter();
        newFactory(UUID.class, UuidAdapter);
        CurrencyAdapter = new CurrencyTypeAdapter().nullSafe();
        newFactory(Currency.class, CurrencyAdapter);
        CalendarAdapter = new CalendarTypeAdapter();
        // Calendar and GregorianCalendar are both given to one factory, which uses the same
        // adapter for them.
        newCalendarFactory(Calendar.class, GregorianCalendar.class, CalendarAdapter);
        LocaleAdapter = new LocaleTypeAdapter();
        newFactory(Locale.class, LocaleAdapter);
        JsonElementAdapter = new JsonTreeNodeTypeAdapter();
        // Also goes through newInetAddressFactory, so JsonTreeNode gets a
        // TypeHierarchyAdapterFactory just as InetAddress does.
        newInetAddressFactory(JsonTreeNode.class, JsonElementAdapter);
    }

    /**
     * Returns the factory after keep has appended it, so a caller can also use it directly; a call
     * made after class loading appends to the same list.
     */
    public static <TT> TypeAdapterFactory newFactory(Class<TT> cls, TypeAdapter<TT> typeAdapter) {
        return keep(new SingleTypeAdapterFactory<>(cls, typeAdapter));
    }

    public static <TT> TypeAdapterFactory newPrimitiveFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> typeAdapter) {
        return keep(new BoxedTypeAdapterFactory<>(unboxed, boxed, typeAdapter));
    }

    public static <T1> TypeAdapterFactory newInetAddressFactory(Class<T1> cls, TypeAdapter<T1> typeAdapter) {
        return keep(new TypeHierarchyAdapterFactory<>(cls, typeAdapter));
    }

    public static <TT> TypeAdapterFactory newCalendarFactory(Class<TT> base, Class<? extends TT> sub, TypeAdapter<? super TT> typeAdapter) {
        return keep(new MultipleTypesAdapterFactory<>(base, sub, typeAdapter));
    }

    /**
     * Appends in call order and allows duplicates; every new*Factory method passes through here.
     */
    private static TypeAdapterFactory keep(TypeAdapterFactory factory) {
        FACTORIES.add(factory);
        return factory;
    }
}
