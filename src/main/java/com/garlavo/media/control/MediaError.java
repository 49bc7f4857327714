package com.garlavo.media.control;

import java.io.Serializable;

/**
 * {@code MediaError} represent a player error.
 */
public class MediaError implements Serializable {

  private static final long serialVersionUID = -8385875212334799537L;

  /**
   * The type of the error.
   */
  public final int errorType;

  /**
   * The code of the error.
   */
  public final int errorCode;

  /**
   * A http status code if any.
   *
   * @see #errorCode
   */
  public final int httpCode;

  /**
   * An error message.
   */
  public final String message;

  /**
   * The type of the error.
   *
   * @deprecated use {@link #errorType}.
   */
  @Deprecated
  public int what;

  /**
   * The code of the error.
   *
   * @deprecated use {@link #errorCode}.
   */
  @Deprecated
  public int extra;

  /**
   * The deprecated what and extra copy errorType and errorCode only here; later assignments to
   * them do not change the final fields.
   */
  public MediaError(final int type, final int code, final int httpCode, final String message) {
    super();
    this.errorType = type;
    this.what = type;
    this.errorCode = code;
    this.extra = code;
    this.httpCode = httpCode;
    this.message = message;
  }

  public MediaError(final int type, final int code, final String message) {
    super();
    this.errorType = type;
    this.what = type;
    this.errorCode = code;
    this.extra = code;
    // -1 marks that no HTTP status is known.
    this.httpCode = -1;
    this.message = message;
  }

  @Override
  public String toString() {
    return "MediaError{" +
        "errorType=" + errorType +
        ", errorCode=" + errorCode +
        ", httpCode=" + httpCode +
        ", message='" + message + '\'' +
        '}';
  }

}
