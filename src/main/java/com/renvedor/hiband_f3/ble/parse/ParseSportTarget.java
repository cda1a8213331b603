/*
 * Declares a class with no fields or methods.
 */
package com.renvedor.hiband_f3.ble.parse;

public class ParseSportTarget
{
}
