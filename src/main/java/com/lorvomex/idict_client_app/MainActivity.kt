/*
 * Hosts the app's Flutter UI through the standard Flutter activity.
 */
package com.lorvomex.idict_client_app

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
