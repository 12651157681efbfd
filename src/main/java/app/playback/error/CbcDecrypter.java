/*
 * Wraps an input stream so reads return plaintext: each call builds a new AES cipher in CBC mode
 * with PKCS5 padding from the Base64-decoded key and IV. Decryption happens lazily as the returned
 * stream is read, so nothing is read from the source here.
 */
package app.playback.error;

import android.util.Base64;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.playback.model.StreamTransformer;

/**
 * Decrypts AES-CBC media with the key and IV it carries, both Base64 text.
 */
public final class CbcDecrypter implements StreamTransformer {
    private final String key;
    private final String iv;

    public CbcDecrypter(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }

    @Override
    public InputStream decryptStream(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The decoded key must be 16, 24 or 32 bytes and the IV 16, or init throws; text that is
        // not valid Base64 makes decode throw IllegalArgumentException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
        // A new cipher per call means two streams never share cipher state.
        return new CipherInputStream(inputStream, cipher);
    }
}
