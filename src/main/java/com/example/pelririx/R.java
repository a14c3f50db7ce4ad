package com.example.pelririx;

public final class R {
    private R() {
    }
}
