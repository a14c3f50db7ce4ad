/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.lorvomex.idict_client_app;

public class DataBindingTriggerClass {
}
