/*
 * Encrypts with the public half and decrypts with the private half of one RSA key pair shared by
 * every instance. The constructor builds the transformation name and gets the pair from the
 * synchronized loadKeyPair. That method reads the pair under a fixed key-store alias and creates
 * it there on first use. If the key store cannot be opened, it generates one process-wide pair
 * instead.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA cipher over the app's key pair. The pair is kept in the Android key store under one alias and
 * created on first use; where the platform has no key store the pair lives for the process only.
 */
public final class RsaCipher {

    /** Outcome of one operation: the encrypted or decrypted bytes. */
    public static final class Result {
        public final byte[] data;

        Result(byte[] data) {
            this.data = data;
        }
    }

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS = "passport_rsa";
    /**
     * Fallback pair, made on the first call where the key store fails to load and returned from
     * then on for the life of the process.
     */
    private static KeyPair processKeyPair;

    private final String transformation;
    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    public RsaCipher(BlockMode blockMode, EncryptionPadding padding, int keyIndex) throws GeneralSecurityException {
        // For example, CBC with RSA_PKCS1 gives "RSA/CBC/PKCS1Padding".
        this.transformation = "RSA/" + blockMode.jcaName + "/" + padding.jcaName;
        KeyPair pair = loadKeyPair(blockMode, padding);
        this.publicKey = pair.getPublic();
        this.privateKey = pair.getPrivate();
    }

    public Result encrypt(byte[] plain) throws GeneralSecurityException {
        // Each call makes its own Cipher, so instances share no cipher state between calls or
        // threads.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return new Result(cipher.doFinal(plain));
    }

    public Result decrypt(byte[] encrypted) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new Result(cipher.doFinal(encrypted));
    }

    /**
     * Synchronized so that two first calls cannot both create a pair, whether in the key store or
     * in processKeyPair.
     */
    private static synchronized KeyPair loadKeyPair(BlockMode blockMode, EncryptionPadding padding) throws GeneralSecurityException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
        } catch (Exception noKeyStore) {
            if (processKeyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                processKeyPair = generator.generateKeyPair();
            }
            return processKeyPair;
        }
        // Mode and padding only shape a newly created key. Once the alias exists, calls with other
        // settings get the stored key as it was first made.
        if (!keyStore.containsAlias(ALIAS)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
            // The key may be used only with the given block mode, its padding and the listed
            // digests. Any padding other than RSA_PKCS1 is stored as OAEP.
            generator.initialize(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(blockMode.jcaName)
                    .setEncryptionPaddings(padding == EncryptionPadding.RSA_PKCS1 ? KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1 : KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .build());
            return generator.generateKeyPair();
        }
        // The public key is read from the entry's certificate.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(ALIAS, null);
        return new KeyPair(entry.getCertificate().getPublicKey(), entry.getPrivateKey());
    }
}
