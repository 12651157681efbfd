/*
 * Writes only, never reads: a currency becomes its three-letter code string, such as "EUR".
 */
package ads.media;

import java.io.IOException;
import java.util.Currency;

/**
 * Writes a currency as its code.
 */
public final class CurrencyTypeAdapter extends TypeAdapter<Currency> {
    @Override
    public void write(JsonWriter out, Currency value) throws IOException {
        out.value(value.getCurrencyCode());
    }
}
