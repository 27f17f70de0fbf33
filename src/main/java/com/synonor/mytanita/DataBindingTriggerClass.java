package com.synonor.mytanita;

/**
 * Empty class used as a trigger for the Android Data Binding library.
 */
public class DataBindingTriggerClass {
}
