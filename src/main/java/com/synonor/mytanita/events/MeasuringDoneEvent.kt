/*
 * Immutable event object whose only payload is one Measurement instance.
 */
package com.synonor.mytanita.events

import com.synonor.mytanita.model.domain.Measurement

class MeasuringDoneEvent(val measurement: Measurement)
