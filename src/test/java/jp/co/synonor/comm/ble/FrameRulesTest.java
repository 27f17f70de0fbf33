/*
 * Checks the byte-level rules of the scale protocol against FakeScale and ScaleFrames. Frames
 * carry a two-byte length, a two-byte type, a status or payload, and a final checksum byte. The
 * tests show that a valid frame parses back to its fields, and that a bad checksum, a length
 * beyond the data, or a missing checksum makes parse return null. Measurement records are encoded
 * by FakeScale and parsed by MeasurementData, which gives null for an unknown tag or a cut record.
 */
package jp.co.synonor.comm.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.synonor.stub.scale.FakeScale;
import com.synonor.stub.scale.MeasurementInput;
import com.synonor.stub.scale.ScaleFrames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;

/**
 * The frame rules the scale jobs rest on: the checksum, the tag/value records, and what a bad
 * frame gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameRulesTest {

    /**
     * Narrows each int to a byte, so 0xCB can be written without a cast.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void checksumIsComplementOfByteSum() {
        // The length counts the bytes after it, checksum included. Bytes 00+04+20+10+00 sum to
        // 0x34, and its complement is 0xCB.
        assertArrayEquals(bytes(0x00, 0x04, 0x20, 0x10, 0x00, 0xCB), TNTBLEMessage.measure().toBytes());
        byte[] frame = ScaleFrames.response(0x3000, 0, new byte[] {3});
        // 05+B0+00+00+03 sums to 0xB8, whose complement is 0x47; the response type 0x3000 goes on
        // the wire with its top bit set, as B000.
        assertArrayEquals(bytes(0x00, 0x05, 0xB0, 0x00, 0x00, 0x03, 0x47), frame);

        TNTBLEResponse response = TNTBLEResponse.parse(frame);
        assertEquals(0xB000, response.type);
        assertEquals(0, response.status);
        assertArrayEquals(new byte[] {3}, response.payload);
    }

    @Test
    public void badFramesAreRejected() {
        byte[] frame = ScaleFrames.response(0x2010, 0, new byte[] {0});
        byte[] corrupt = frame.clone();
        // Flips a bit of the payload byte, so only the checksum no longer matches.
        corrupt[5] ^= 1;
        assertNull(TNTBLEResponse.parse(corrupt));
        // a length beyond the data
        byte[] overrun = ScaleFrames.response(0x2010, 0, new byte[] {0});
        overrun[1] += 2;
        // Raising the length by 2 raises the byte sum by 2, and lowering the checksum by 2 keeps
        // the complement valid, so only the length check can reject this frame.
        overrun[overrun.length - 1] -= 2;
        assertNull(TNTBLEResponse.parse(overrun));
        // The seven-byte frame cut to six loses its checksum byte.
        assertNull(TNTBLEResponse.parse(Arrays.copyOf(frame, 6)));
    }

    @Test
    public void measurementTagsParseToTheirValues() {
        MeasurementInput in = new MeasurementInput(80.05, 18.2, 58.9, 62.31, 3.4, 9.5, 1850, 40);
        in.muscleMassScore = -4;
        Date date = new Date(1736933400000L);
        byte[] record = FakeScale.encode(date, in, 180.0);

        TNTMeasurementInformation m = MeasurementData.parseMeasurement(0, record);

        // Compared in whole seconds.
        assertEquals(date.getTime() / 1000, m.getDate().getTime() / 1000);
        assertEquals("80.05", m.getWeight());
        assertEquals("18.2", m.getBodyFat());
        assertEquals("62.31", m.getMuscleMass());
        // 80.05 / 1.80² = 24.706, shown to one decimal as 24.7.
        assertEquals("24.7", m.getBodyMassIndex());
        assertEquals(-4, m.getMuscleMassScore());
        assertEquals("1850", m.getBasalMetabolicRate());
    }

    @Test
    public void unknownTagOrCutRecordGivesNoMeasurement() {
        byte[] record = FakeScale.encode(new Date(), new MeasurementInput(70, 20, 50, 50, 3, 5, 1500, 30), 170);
        byte[] unknown = Arrays.copyOf(record, record.length + 3);
        // Three bytes added after the last record, none of them a tag the parser knows.
        unknown[record.length] = 0x12;
        unknown[record.length + 1] = 0x34;

        assertNull(MeasurementData.parseMeasurement(0, unknown));
        // Cutting the last two bytes leaves a record shorter than its tags promise.
        assertNull(MeasurementData.parseMeasurement(0, Arrays.copyOf(record, record.length - 2)));
    }
}
