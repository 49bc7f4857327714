package com.torsarex.api;

/**
 * This is thrown when a response is not successful.
 */
public class UnsuccessfulResponseException extends Exception {
}
