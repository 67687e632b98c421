/*
 * Base type of the event classes posted on EventBus.
 */
package com.pritedex.base.util;

public class EventBusObject {
}
