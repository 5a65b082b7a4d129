/*
 * Declares an empty public class with no fields or methods.
 */
package pl.talratia.history;

public class DataBindingTriggerClass {
}
