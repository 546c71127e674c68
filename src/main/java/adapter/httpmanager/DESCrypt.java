/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS7 padding, producing text that is
 * Base64 encoded and then URL encoded. The constructor prepares one cipher, key and IV from the
 * password. encrypt and decrypt re-initialise that shared cipher on every call, so one instance
 * should not be used from several threads at once. Any failure is printed and yields null.
 */
package adapter.httpmanager;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DESCrypt
{
    private Cipher cipher;
    private SecretKeySpec key;
    private AlgorithmParameterSpec spec;

    static {
        // Android serves DES/CBC/PKCS7Padding; a plain JVM needs Bouncy Castle for it
        try {
            Cipher.getInstance("DES/CBC/PKCS7Padding");
        } catch (Exception e) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * DES needs an 8-byte key and IV, so the password should encode to 8 bytes in the platform
     * charset; otherwise init fails and both methods return null. If this constructor fails, the
     * fields stay null and every later call also returns null.
     */
    public DESCrypt(String password)
    {   
        // the raw password bytes serve as both key and IV
        try {

            cipher = Cipher.getInstance("DES/CBC/PKCS7Padding");

            key = new SecretKeySpec(password.getBytes(), "DES/CBC/PKCS7Padding");

            spec=getIV(password);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public AlgorithmParameterSpec getIV(String password) {
        return new IvParameterSpec(password.getBytes());
    }

    public String encrypt(String plainText)
    {
        try
        {

            cipher.init(Cipher.ENCRYPT_MODE, key, spec);
            // PKCS7 always pads to a whole 8-byte block: 5 plaintext bytes become 8 cipher bytes
            // and 12 Base64 characters, while 8 bytes become 16 and 24.
            byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
            // Base64.DEFAULT wraps lines and ends with a newline, so newlines are stripped before
            // URL encoding turns '+', '/' and '=' into percent escapes.
            return URLEncoder.encode(new String(Base64.encode(cipherText, Base64.DEFAULT),"UTF-8").replace(" ", "").replaceAll("\n", ""));
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decrypt(String cipherText)
    {
        try
        {
            // URL decoding undoes the escaping that encrypt added, before the Base64 decode. A
            // wrong key or corrupted text usually fails the padding check, and the method then
            // returns null.
            String urldecoded = URLDecoder.decode(cipherText);
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            byte[] decodedValue = Base64.decode(urldecoded , Base64.DEFAULT);
            byte[] decryptValue = cipher.doFinal(decodedValue);
            return new String(decryptValue,"UTF-8").replaceAll("\n", "");
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
