/*
 * Marks a Result as successful; it adds no fields, and listeners tell success from failure by its
 * type.
 */
package net;

public class SuccessResult extends Result {
}
