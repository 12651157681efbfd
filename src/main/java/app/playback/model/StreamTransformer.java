/*
 * Contract for wrapping an InputStream in a decrypting stream; callers must handle the declared
 * checked exceptions, which signal key, algorithm, parameter or padding setup failures.
 */
package app.playback.model;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface StreamTransformer {
    InputStream decryptStream(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;
}
