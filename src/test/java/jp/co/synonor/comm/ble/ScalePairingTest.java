package jp.co.synonor.comm.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synonor.stub.scale.FakeScale;
import com.synonor.stub.scale.FakeScaleBluetooth;
import com.synonor.stub.scale.MeasurementInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The scale jobs of the app, run as PairingManager runs them (PairingFlow) against the stand-in
 * scale through Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScalePairingTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    private PairingFlow.Profile profile() {
        PairingFlow.Profile p = new PairingFlow.Profile();
        p.birthday = birthDate().getTimeInMillis() / 1000;
        return p;
    }

    private static Calendar birthDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1990, Calendar.MARCH, 5);
        return c;
    }

    private static MeasurementInput input() {
        MeasurementInput m = new MeasurementInput(72.35, 21.4, 55.2, 54.15, 2.9, 7.5, 1680, 31);
        m.muscleQuality = 62;
        m.bodyFatJudgement = 3;
        m.muscleMassScore = -2;
        m.pulse = 68;
        m.segmentMuscleMass = new double[] {9.81, 9.79, 2.95, 2.93, 28.67};
        m.segmentBodyFat = new double[] {20.1, 20.3, 24.5, 24.9, 19.8};
        m.segmentMuscleMassJudgement = new int[] {1, 2, 3, 4, 5};
        m.segmentMuscleQuality = new int[] {60, 61, 58, 57, 0};
        return m;
    }

    private PairingFlow run(FakeScale scale, boolean reconnect, String... models) {
        FakeScaleBluetooth air = FakeScaleBluetooth.install(scale);
        PairingFlow flow = new PairingFlow(RuntimeEnvironment.getApplication(), profile(), models);
        if (reconnect) {
            flow.connect(ADDRESS);
        } else {
            flow.connectAny();
        }
        air.runUntil(flow::finished, 20000);
        return flow;
    }

    @Test
    public void pairingWritesUserInformation() {
        FakeScale scale = new FakeScale(ADDRESS, "RD-545");
        scale.setMeasurement(input());

        PairingFlow flow = run(scale, false, "RD-545");

        assertEquals("MEASUREMENT_COMPLETE", flow.result);
        FakeScale.Profile written = scale.profile(0);
        assertEquals(165.7, written.height(), 0);
        assertEquals(birthDate().getTime(), written.birthDate());
        assertEquals(1, written.gender);
        assertEquals(2, written.activityLevel);
        assertEquals(1.17, written.tare(), 0);
        assertEquals(PairingFlow.APP_UUID.toString(), scale.uuid(0));
        assertTrue(scale.bonded);
    }

    @Test
    public void measurementIsReadBackExactly() {
        FakeScale scale = new FakeScale(ADDRESS, "RD-545");
        MeasurementInput in = input();
        in.date = new java.util.Date(1736933400000L);
        scale.setMeasurement(in);

        TNTMeasurementInformation m = run(scale, false, "RD-545").newest;

        assertEquals(in.date.getTime() / 1000, m.getDate().getTime() / 1000);
        assertEquals("72.35", m.getWeight());
        assertEquals("21.4", m.getBodyFat());
        assertEquals("55.2", m.getBodyWater());
        assertEquals("54.15", m.getMuscleMass());
        assertEquals("2.90", m.getBoneMass());
        assertEquals("7.5", m.getVisceralFat());
        assertEquals("1680", m.getBasalMetabolicRate());
        assertEquals(31, m.getMetabolicAge());
        assertEquals(62, m.getMuscleQuality());
        assertEquals(3, m.getBodyFatJudgement());
        assertEquals(-2, m.getMuscleMassScore());
        assertEquals(68, m.getEpPulse());
        // 72.35 kg at the 165.7 cm the app wrote
        assertEquals("26.4", m.getBodyMassIndex());
        assertEquals("2.95", m.getMuscleMassRightArm());
        assertEquals("19.8", m.getBodyFatTrunk());
        assertEquals(2, m.getMuscleMassJudgementLeftFoot());
        assertEquals(57, m.getMuscleQualityLeftArm());
    }

    @Test
    public void scaleOfAnotherModelIsRefused() {
        FakeScale scale = new FakeScale(ADDRESS, "BC-401");
        scale.setMeasurement(input());

        PairingFlow flow = run(scale, false, "RD-545");

        assertEquals("WRONG_DEVICE", flow.result);
        assertNull(scale.profile(0));
        assertFalse(scale.requestTypes().contains(0x1002));
    }

    @Test
    public void badFrameFailsTheTransfer() {
        FakeScale scale = new FakeScale(ADDRESS, "RD-545");
        scale.setMeasurement(input());
        scale.corruptResponseTo = 0x3010;

        PairingFlow flow = run(scale, false, "RD-545");

        assertEquals("FAILED_CONNECTION", flow.result);
        assertNull(flow.newest);
    }

    @Test
    public void reconnectToPairedScaleSkipsPairing() {
        FakeScale scale = new FakeScale(ADDRESS, "RD-545");
        scale.pairUser(0, PairingFlow.APP_UUID.toString());
        scale.setMeasurement(input());

        PairingFlow flow = run(scale, true, "RD-545");

        assertEquals("MEASUREMENT_COMPLETE", flow.result);
        assertEquals(Integer.valueOf(0x0003), scale.requestTypes().get(0));
        assertFalse(scale.requestTypes().contains(0x0002));
        assertEquals("72.35", flow.newest.getWeight());
    }
}
