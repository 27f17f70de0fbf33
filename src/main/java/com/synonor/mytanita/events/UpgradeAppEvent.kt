/*
 * Marker class with no fields or methods, so only its type carries meaning.
 */
package com.synonor.mytanita.events

class UpgradeAppEvent
