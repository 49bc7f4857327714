/*
 * A checked exception for media errors; its four constructors pass an optional detail message and
 * cause straight to Exception, so callers must catch or declare it.
 */
package com.garlavo.media.control;

/**
 * {@code MediaException} represent an error of a media.
 */
public class MediaException extends Exception {

  private static final long serialVersionUID = -3784967590841214593L;

  public MediaException() {
    super();
  }

  public MediaException(final String detailMessage) {
    super(detailMessage);
  }

  public MediaException(final String detailMessage, final Throwable throwable) {
    super(detailMessage, throwable);
  }

  public MediaException(final Throwable throwable) {
    super(throwable);
  }

}
