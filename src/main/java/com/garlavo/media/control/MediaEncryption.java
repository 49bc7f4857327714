package com.garlavo.media.control;

import android.content.Context;

import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * {@code MediaEncryption} represents a encryption of the media.
 */
public class MediaEncryption implements Serializable {

  /**
   * Fixed so that files written by write() stay readable by read() as long as the class shape is
   * kept compatible.
   */
  private static final long serialVersionUID = -548492387678694058L;

  private static boolean sLibraryInitialized;

  private static boolean sLibraryLoaded;

  private final DataType.KeyData mData;

  public MediaEncryption() {
    this(null);
  }

  private MediaEncryption(final DataType.KeyData data) {
    super();
    // mData is never null, so the getters and setters need no null checks; a failed encrypt()
    // yields an instance with empty key data.
    mData = data == null ? new DataType.KeyData() : data;
  }

  /**
   * Encrypt user data and generate the data of the encryption.
   *
   * @param context the context that is used to load libraries
   * @param userData a serial text, this can be any characters
   *
   * @return the encryption
   */
  public static MediaEncryption encrypt(final Context context, final String userData) {
    final DataType.KeyData data;
    // If the native library cannot be loaded or initialized, no exception is thrown; the caller
    // gets an encryption with empty key data.
    if (initTools(context.getApplicationContext())) {
      // A null userData is passed on as an empty string.
      data = NeuPlayer.generateKeyData(userData == null ? "" : userData);
    } else {
      data = null;
    }

    return new MediaEncryption(data);
  }

  /**
   * Synchronized so concurrent encrypt() calls load and initialize the library once. Loading must
   * come before init(). Each flag is set only after its step succeeds, so a failed step is tried
   * again on the next call.
   */
  private static synchronized boolean initTools(final Context context) {
    if (!sLibraryLoaded) {
      if (NeuPlayer.loadLibrary(context)) {
        sLibraryLoaded = true;
      } else {
        return false;
      }
    }

    if (!sLibraryInitialized) {
      if (NeuPlayer.init()) {
        sLibraryInitialized = true;
      } else {
        return false;
      }
    }

    return true;
  }

  /**
   * Read a encryption from a serial.
   *
   * @param source the source to read
   *
   * @return a encryption
   *
   * @throws IOException when reading fails
   * @throws ClassNotFoundException when the class of the serialized object cannot be found
   */
  public static MediaEncryption read(final File source) throws IOException, ClassNotFoundException {
    // The file stream is closed here as well, in case the ObjectInputStream cannot be created.
    final FileInputStream in = new FileInputStream(source);
    try {
      return read(in);
    } finally {
      try {
        in.close();
      } catch (final IOException ignore) {
        /*
         * Ignore me.
         */
      }
    }
  }

  /**
   * Read a encryption from a serial stream.
   *
   * @param in a source stream to read a encryption
   *
   * @return a encryption
   *
   * @throws IOException when reading fails
   * @throws ClassNotFoundException when the class of the serialized object cannot be found
   */
  public static MediaEncryption read(final InputStream in) throws IOException,
      ClassNotFoundException {
    ObjectInputStream ois = null;
    try {
      ois = new ObjectInputStream(in) {
        @Override
        protected Class<?> resolveClass(final ObjectStreamClass desc) throws IOException,
            ClassNotFoundException {
          // Only MediaEncryption, KeyData and String may appear in the stream; any other class
          // fails with InvalidClassException before it is instantiated. A field of a new type in
          // KeyData must be added here too.
          final String name = desc.getName();
          if (!MediaEncryption.class.getName().equals(name)
              && !DataType.KeyData.class.getName().equals(name)
              && !String.class.getName().equals(name)) {
            throw new InvalidClassException(name, "Unexpected serialized class");
          }
          return super.resolveClass(desc);
        }
      };

      return (MediaEncryption) ois.readObject();
    } finally {
      // Closing the ObjectInputStream also closes the stream passed in.
      if (ois != null) {
        try {
          ois.close();
        } catch (final IOException ignore) {
          /*
           * Ignore me.
           */
        }
      }
    }
  }

  /**
   * Returns the live KeyData, so changes made through it and through the setters are shared.
   */
  DataType.KeyData getData() {
    return mData;
  }

  /**
   * Get the key to decrypt the media stream.
   *
   * @return the key
   */
  public String getDecryptKey() {
    return mData.decryptKey;
  }

  /**
   * Get the key to activate the player.
   *
   * @return the key
   */
  public String getDeviceKey() {
    return mData.deviceKey;
  }

  /**
   * Usually, this is the device identifier.
   *
   * @return the key
   */
  public String getPrivateKey() {
    return mData.privateKey;
  }

  /**
   * Get the client identifier.
   *
   * @return the key
   */
  public String getPublicKey() {
    return mData.publicKey;
  }

  /**
   * Indicate a key to decrypt the media stream.
   *
   * @param decryptKey the key
   *
   * @return this
   */
  public MediaEncryption setDecryptKey(final String decryptKey) {
    mData.decryptKey = decryptKey;
    return this;
  }

  /**
   * Indicate a key to activate the player.
   *
   * @param deviceKey the key
   *
   * @return this
   */
  public MediaEncryption setDeviceKey(final String deviceKey) {
    mData.deviceKey = deviceKey;
    return this;
  }

  /**
   * Indicate the device identifier.
   *
   * @param privateKey the key
   *
   * @return this
   */
  public MediaEncryption setPrivateKey(final String privateKey) {
    mData.privateKey = privateKey;
    return this;
  }

  /**
   * Indicate the client identifier.
   *
   * @param publicKey the key
   *
   * @return this
   */
  public MediaEncryption setPublicKey(final String publicKey) {
    mData.publicKey = publicKey;
    return this;
  }

  /**
   * Write the encryption to a target file. If the write fails, do delete the target.
   *
   * @param target the target
   *
   * @throws IOException when writing fails
   */
  public void write(final File target) throws IOException {
    try {
      write(new FileOutputStream(target));
    } catch (final Throwable e) {
      target.delete();
      throw e;
    }
  }

  /**
   * Write the encryption to a steam.
   *
   * @param out the target stream
   *
   * @throws IOException when writing fails
   */
  public void write(final OutputStream out) throws IOException {
    ObjectOutputStream oos = null;
    try {
      oos = new ObjectOutputStream(out);
      // Closing afterwards also closes the given stream, so nothing more can be written to it.
      oos.writeObject(MediaEncryption.this);
    } finally {
      if (oos != null) {
        try {
          oos.close();
        } catch (final IOException ignore) {
          /*
           * Ignore me.
           */
        }
      }
    }
  }

}
