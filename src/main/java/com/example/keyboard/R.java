package com.example.keyboard;

public final class R {
    private R() {
    }
}
