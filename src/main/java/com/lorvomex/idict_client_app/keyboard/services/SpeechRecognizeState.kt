package com.lorvomex.idict_client_app.keyboard.services

/** The device recogniser's states as DeviceSpeechRecognitionService reports them. */
enum class SpeechRecognizeState { Ready, Listening, Done, Error }
