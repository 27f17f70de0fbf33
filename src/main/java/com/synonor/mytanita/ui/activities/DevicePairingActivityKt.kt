/*
 * Intent extra key for the device id, and the step-on text delay.
 */
package com.synonor.mytanita.ui.activities

const val AVAILABLE_DEVICE_ID = "available_device_id"
const val MEASURING_DISPLAYED_DELAY = 3000L // three seconds
