package net;

/** The outcome that a step hands to the next one. */
public class Result {
}
