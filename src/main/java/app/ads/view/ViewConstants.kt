/*
 * Declares ViewConstants, an empty singleton object in this package.
 */
package app.ads.view

object ViewConstants
