/*
 * Empty common base for MainIntentProvider implementations; it adds no behaviour.
 */
package app.compat;

abstract class MainIntentProviderBase implements MainIntentProvider { }
