/*
 * Generates an RSA key pair in memory and uses it to encrypt text into length-prefixed blocks and
 * to decrypt such blocks back into text. The constructor builds the modulus, public exponent and
 * private exponent together. encrypt uses the modulus and exponent, and decrypt uses the modulus
 * with the private exponent. setModulus and setExponent replace those values, but the private
 * exponent never changes, and decrypt also reads a replaced modulus.
 */
package ru.norvolin.OpenDiag;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RsaCipher {
    private BigInteger modulus;
    private BigInteger exponent;
    private final BigInteger privateExponent;
    /**
     * The field initializer runs before the constructor body, so key generation always sees 1024.
     */
    int keySize = 1024;

    private static final BigInteger one = BigInteger.ONE;
    private static final SecureRandom random = new SecureRandom();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    RsaCipher() {
        SecureRandom rnd = random;
        // Two 512-bit probable primes give a modulus of about 1024 bits.
        BigInteger p = BigInteger.probablePrime(keySize >> 1, rnd);
        BigInteger q = BigInteger.probablePrime(keySize >> 1, rnd);
        BigInteger phi = p.subtract(one).multiply(q.subtract(one));
        modulus = p.multiply(q);
        exponent = new BigInteger("65537");
        while (phi.gcd(exponent).intValue() != 1) exponent = exponent.add(new BigInteger("2"));
        privateExponent = exponent.modInverse(phi);
    }

    String decrypt(byte[] data, int length) {
        int pos = 0;
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        while (pos < length) {
            // Each block starts with its length as 4 big-endian bytes; 00 00 00 81 means a
            // 129-byte block follows.
            int blockSize = (data[pos++] & 0xFF) << 24 | (data[pos++] & 0xFF) << 16 | (data[pos++] & 0xFF) << 8 | data[pos++] & 0xFF;
            // A zero or negative length, or a block running past length, makes the whole result
            // empty.
            if (blockSize <= 0) return "";
            pos += blockSize;
            if (pos > length) return "";
            byte[] block = new byte[blockSize];
            System.arraycopy(data, pos - blockSize, block, 0, blockSize);
            // The block is read as signed; encrypt's toByteArray output keeps a leading zero where
            // needed, so the value stays positive.
            BigInteger msg = new BigInteger(block);
            BigInteger dec = msg.modPow(privateExponent, modulus);
            // a chunk whose first byte is 0x80 or more comes back with a sign byte before it
            byte[] bytes = dec.toByteArray();
            int sign = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
            builder.write(bytes, sign, bytes.length - sign);
        }
        // the text is decoded once, so a character split between two chunks stays whole
        return new String(builder.toByteArray(), UTF_8);
    }

    byte[] encrypt(String input) {
        List<byte[]> parts = new ArrayList<>();
        int pos = 0;
        // One byte under the modulus size keeps each chunk's value below the modulus; a 1024-bit
        // modulus gives 127-byte chunks.
        int blockSize = (modulus.bitLength() / 8) - 1;
        byte[] bytes = input.getBytes(UTF_8);
        int total = bytes.length;
        while (pos < total) {
            // The loop visits every byte but acts only at chunk starts: 300 bytes give chunks at
            // 0, 127 and 254, of 127, 127 and 46 bytes.
            if (pos % blockSize == 0) {
                BigInteger msg = new BigInteger(1, Arrays.copyOfRange(bytes, pos, Math.min(total, pos + blockSize)));
                BigInteger enc = msg.modPow(exponent, modulus);
                // Ciphertext length varies per block and may include a sign byte, hence the length
                // header written before each block.
                parts.add(enc.toByteArray());
            }
            ++pos;
        }
        // Empty input yields no blocks and a zero-length array, which decrypt turns back into an
        // empty string.
        total = 0;
        int size = parts.size();
        for (int i = 0; i < size; ++i) total += parts.get(i).length;
        // each encrypted block is preceded by its length as 4 big-endian bytes
        byte[] output = new byte[total + size * 4];
        pos = 0;
        for (int i = 0; i < size; ++i) {
            byte[] length = new byte[4];
            int len = parts.get(i).length;
            // The low byte goes last, and each shift moves the next byte down into place.
            length[3] = (byte) (len & 0xFF);
            length[2] = (byte) ((len >>= 8) & 0xFF);
            length[1] = (byte) ((len >>= 8) & 0xFF);
            length[0] = (byte) ((len >> 8) & 0xFF);
            System.arraycopy(length, 0, output, pos, 4);
            System.arraycopy(parts.get(i), 0, output, pos += 4, parts.get(i).length);
            pos += parts.get(i).length;
        }
        return output;
    }

    public void setModulus(BigInteger mod) { modulus = mod; }
    public void setExponent(BigInteger exp) { exponent = exp; }
    public BigInteger getModulus() { return modulus; }
    public BigInteger getExponent() { return exponent; }
}
