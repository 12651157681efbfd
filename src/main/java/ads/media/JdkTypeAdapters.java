package ads.media;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * The adapters TypeAdapters holds for the JDK's types. Each writes null as JSON null unless
 * TypeAdapters wraps it with nullSafe().
 */
@SuppressWarnings("rawtypes")
final class ClassTypeAdapter extends TypeAdapter<Class> {
    @Override
    public void write(JsonWriter out, Class value) {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
    }
}

/** A bit set as an array of 0 and 1. */
final class BitSetTypeAdapter extends TypeAdapter<BitSet> {
    @Override
    public void write(JsonWriter out, BitSet value) throws IOException {
        out.beginArray();
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i) ? 1 : 0);
        }
        out.endArray();
    }
}

final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}

final class ByteTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

final class ShortTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

final class IntegerTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}

final class AtomicIntegerTypeAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public void write(JsonWriter out, AtomicInteger value) throws IOException {
        out.value(value.get());
    }
}

final class AtomicBooleanTypeAdapter extends TypeAdapter<AtomicBoolean> {
    @Override
    public void write(JsonWriter out, AtomicBoolean value) throws IOException {
        out.value(value.get());
    }
}

final class AtomicIntegerArrayTypeAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }
}

final class CharacterTypeAdapter extends TypeAdapter<Character> {
    @Override
    public void write(JsonWriter out, Character value) throws IOException {
        out.value(value == null ? null : String.valueOf(value));
    }
}

final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}

final class StringBufferTypeAdapter extends TypeAdapter<StringBuffer> {
    @Override
    public void write(JsonWriter out, StringBuffer value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}

final class UrlTypeAdapter extends TypeAdapter<URL> {
    @Override
    public void write(JsonWriter out, URL value) throws IOException {
        out.value(value == null ? null : value.toExternalForm());
    }
}

final class UriTypeAdapter extends TypeAdapter<URI> {
    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }
}

final class InetAddressTypeAdapter extends TypeAdapter<InetAddress> {
    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}

final class UuidTypeAdapter extends TypeAdapter<UUID> {
    @Override
    public void write(JsonWriter out, UUID value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}

final class CurrencyTypeAdapter extends TypeAdapter<Currency> {
    @Override
    public void write(JsonWriter out, Currency value) throws IOException {
        out.value(value.getCurrencyCode());
    }
}

/** A calendar as an object of its year, month (0-based), day, hour, minute and second. */
final class CalendarTypeAdapter extends TypeAdapter<Calendar> {
    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("year").value(value.get(Calendar.YEAR));
        out.name("month").value(value.get(Calendar.MONTH));
        out.name("dayOfMonth").value(value.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay").value(value.get(Calendar.HOUR_OF_DAY));
        out.name("minute").value(value.get(Calendar.MINUTE));
        out.name("second").value(value.get(Calendar.SECOND));
        out.endObject();
    }
}

final class JsonTreeNodeTypeAdapter extends TypeAdapter<JsonTreeNode> {
    @Override
    public void write(JsonWriter out, JsonTreeNode value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            value.write(out);
        }
    }
}
