package com.veldavio.stubserver;

/** A refused request: answered with resultStatus false and this message as errorMessage. */
final class Fail extends RuntimeException {
    Fail(String message) {
        super(message, null, false, false);
    }
}
