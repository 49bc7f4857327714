package com.evtetec.drm;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Input stream that runs the data of the underlying stream through a Cipher,
 * reading the underlying stream in chunks of a given buffer size.
 * <p>
 * mark/reset is not supported.
 */
class DrmCipherInputStream extends FilterInputStream {


    /**
     * the underlying input stream
     */
    private InputStream input;

    /**
     * the cipher to be used
     */
    private Cipher cipher;

    /**
     * the buffer holding data that have been read in from the
     * underlying stream, but have not been processed by the cipher
     * engine
     */
    private byte[] inputBuffer;

    /*
     * the buffer holding data that have been processed by the cipher
     * engine, but have not been read out
     */
    private byte[] outputBuffer;

    /**
     * the offset pointing to the next "new" byte
     */
    private int outputPos = 0;

    /*
     * the end of the valid data in outputBuffer
     */
    private int outputLength = 0;

    // set once the underlying stream has reached its end and doFinal() has been called
    private boolean finished = false;

    // set once close() has been called
    private boolean closed = false;

    /**
     * Constructs a DrmCipherInputStream from an InputStream and a
     * Cipher.
     * <br>Note: if the specified input stream or cipher is
     * null, a NullPointerException may be thrown later when
     * they are used.
     *
     * @param is         the to-be-processed input stream
     * @param c          an initialized Cipher object
     * @param bufferSize the number of bytes read from the input stream at a time
     */
    public DrmCipherInputStream(InputStream is, Cipher c, int bufferSize) {
        // bufferSize must be at least 1. A zero-length buffer makes every read of the underlying
        // stream return 0, so the refill loops in read() never end.
        super(is);
        input = is;
        cipher = c;
        inputBuffer = new byte[bufferSize];
    }

    /**
     * Reads the next chunk of the underlying stream and runs it through the cipher.
     *
     * @return the number of bytes now available in outputBuffer, or -1 at the end of the stream
     */
    private int fillOutputBuffer() throws IOException {
        int bytesread = 0;
        if (finished) {
            return -1;
        }

        // A single read may return fewer bytes than bufferSize, which is why only bytesread bytes
        // are passed to the cipher.
        bytesread = input.read(inputBuffer);
        if (bytesread == -1) {
            finished = true;
            try {


                // doFinal() releases what the cipher still holds, such as the last padded block.
                // finished is set beforehand, so later calls return -1 even if doFinal() throws.
                outputBuffer = cipher.doFinal();
            }
            catch (IllegalBlockSizeException ex) {
                outputBuffer = null;
                throw new IOException(ex);
            }
            catch (BadPaddingException ex) {
                outputBuffer = null;
                throw new IOException(ex);
            }
            if (outputBuffer == null) {
                return -1;
            }
            outputPos = 0;
            outputLength = outputBuffer.length;
            return outputLength;
        }

        try {
            // update() may return null or an empty array when the chunk does not complete a block.
            // The callers then see 0 and read the next chunk.
            outputBuffer = cipher.update(inputBuffer, 0, bytesread);
        }
        catch (IllegalStateException e) {
            outputBuffer = null;
            throw e;
        }
        outputPos = 0;
        if (outputBuffer == null) {
            outputLength = 0;
        } else {
            outputLength = outputBuffer.length;
        }
        return outputLength;
    }

    @Override
    public int available() {
        // This counts only decrypted bytes already held. A result of 0 does not mean the
        // underlying stream is exhausted.
        return outputLength - outputPos;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        input.close();
        // Have to call the cipher to get the internal states of
        // the cipher object reset.
        if (!finished) {
            try {
                // doFinal() returns the cipher to its initial state for reuse. Size and padding
                // errors are ignored because the output is discarded anyway.
                cipher.doFinal();
            }
            catch (IllegalBlockSizeException ex) {
            }
            catch (BadPaddingException ex) {
            }
        }
        outputPos = 0;
        outputLength = 0;
    }

    @Override
    public int read() throws IOException {
        int outlen = 0;
        if (outputPos >= outputLength) {
            // Repeat until the cipher yields output or the stream ends. For example, 10 bytes into
            // a 16-byte block cipher yield nothing until the block is complete.
            do {
                outlen = fillOutputBuffer();
            } while (outlen == 0);
            if (outlen == -1) {
                return -1;
            }
        }
        // The mask maps bytes -128..-1 to 128..255, so -1 is returned only at end of stream.
        return outputBuffer[outputPos++] & 0xff;
    }

    /**
     * Skips only within the bytes already decrypted.
     */
    @Override
    public long skip(long n) {
        // skip() never reads the underlying stream. With 5 bytes buffered, skip(100) returns 5,
        // and with none buffered it returns 0.
        int availd = outputLength - outputPos;
        if (n > availd) {
            n = availd;
        }
        if (n < 0) {
            return 0;
        }
        outputPos += n;
        return n;
    }

    @Override
    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException {
        int outlen = 0;
        if (outputPos >= outputLength) {
            do {
                outlen = fillOutputBuffer();
            } while (outlen == 0);
            if (outlen == -1) {
                return -1;
            }
        }
        // The refill runs before this check, so a zero-length request can still consume a chunk,
        // and it returns -1 at end of stream.
        if (len <= 0) {
            return 0;
        }
        int available = outputLength - outputPos;
        // The result is capped at what is buffered. With 5 bytes buffered and len 8, only 5 bytes
        // are returned.
        if (len < available) {
            available = len;
        }
        // When b is null the bytes are still consumed.
        if (b != null) {
            System.arraycopy(outputBuffer, outputPos, b, off, available);
        }
        outputPos = outputPos + available;
        return available;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

}
