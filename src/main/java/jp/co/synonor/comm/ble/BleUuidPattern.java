/*
 * Chooses the BLE service and characteristic UUID pair for the current device by looking up its
 * model and SDK level in asset lists. fromAssets checks the lists in a fixed order and returns the
 * first match as pattern A, B or C. When no list matches, the SDK level alone picks pattern B (SDK
 * 21 and above) or pattern C. Patterns A and C share a characteristic UUID and differ only in
 * their service UUID.
 */
package jp.co.synonor.comm.ble;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.UUID;

import jp.co.synonor.comm.ble.log.BleLog;

final class BleUuidPattern {
    private static final UUID PATTERN_A_SERVICE = UUID.fromString("273e510f-6b90-4779-83b8-b8bf1dadac35");
    private static final UUID PATTERN_A_CHARACTERISTIC = UUID.fromString("273e5108-6b90-4779-83b8-b8bf1dadac35");

    private static final UUID PATTERN_B_SERVICE = UUID.fromString("273e510e-6b90-4779-83b8-b8bf1dadac35");
    private static final UUID PATTERN_B_CHARACTERISTIC = UUID.fromString("273e5107-6b90-4779-83b8-b8bf1dadac35");

    private static final UUID PATTERN_C_SERVICE = UUID.fromString("273e510d-6b90-4779-83b8-b8bf1dadac35");
    private static final UUID PATTERN_C_CHARACTERISTIC = UUID.fromString("273e5108-6b90-4779-83b8-b8bf1dadac35");

    /**
     * Fallback chosen by SDK level only: SDK 21 gives pattern B and SDK 19 gives pattern C.
     */
    private BleUuidPattern(int sdkVersion) {
        if (sdkVersion > 20) {
            // API >= 21
            BleLog.logInfo("pattern:B");

            serviceUuid = PATTERN_B_SERVICE;
            characteristicUuid = PATTERN_B_CHARACTERISTIC;
        } else {
            // API <= 20
            BleLog.logInfo("pattern:C");

            serviceUuid = PATTERN_C_SERVICE;
            characteristicUuid = PATTERN_C_CHARACTERISTIC;
        }
    }

    private BleUuidPattern(UUID service, UUID characteristic) {
        this.serviceUuid = service;
        this.characteristicUuid = characteristic;
    }

    /**
     * Precedence is encr_bl.csv (A), then non_encr_bl.csv (B), then default_encr_bl.csv (C), so a
     * model listed in several files gets the first match. An IOException from the first two lists,
     * such as a missing asset, propagates unchecked through sneakyThrow. One from the default list
     * is swallowed and falls through to the SDK choice. Format errors in any list still escape as
     * RuntimeException from matchesPattern.
     */
    public static BleUuidPattern fromAssets(Context context) {
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;

        AssetManager assets = context.getAssets();

        // failures reading these two lists reach the caller unchanged
        try {
            if (matchesPattern(assets, "encr_bl.csv", model, sdkVersion)) {
                BleLog.logInfo("pattern:A");

                return new BleUuidPattern(PATTERN_A_SERVICE, PATTERN_A_CHARACTERISTIC);
            }

            if (matchesPattern(assets, "non_encr_bl.csv", model, sdkVersion)) {
                BleLog.logInfo("pattern:B");

                return new BleUuidPattern(PATTERN_B_SERVICE, PATTERN_B_CHARACTERISTIC);
            }
        } catch (IOException ioe) {
            throw BleUuidPattern.<RuntimeException>sneakyThrow(ioe);
        }

        // Default check.
        try {
            if (matchesPattern(assets, "default_encr_bl.csv", model, sdkVersion)) {
                BleLog.logInfo("pattern:C");

                return new BleUuidPattern(PATTERN_C_SERVICE, PATTERN_C_CHARACTERISTIC);
            }
        } catch (IOException ioe) {
            // Continue to start with default pattern.
        }

        return new BleUuidPattern(Build.VERSION.SDK_INT);
    }

    /**
     * Each line is trimmed and split on tabs. The first field must equal Build.MODEL exactly, case
     * included, and the second, parsed as an int, must equal the SDK level. The line
     * "SomeModel\t28" matches only model SomeModel on SDK 28. Fields after the second are ignored,
     * and scanning stops at the first match.
     */
    private static boolean matchesPattern(AssetManager assets, String asset, String model, int sdkVersion)
        throws IOException {
        InputStream inputStream = assets.open(asset);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        boolean pass = false;

        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // tokenize each pattern line
                line = line.trim();
                StringTokenizer tokens = new StringTokenizer(line, "\t");
                // A blank line trims to nothing and has zero tokens, so it is rejected here rather
                // than skipped.
                if (tokens.countTokens() < 2) {
                    throw new RuntimeException("invalid pattern format in " + asset + " : content=" + line);
                }

                boolean modelMatches;
                boolean versionMatches;

                String patternModel = tokens.nextToken();
                String patternVersion = tokens.nextToken();

                try {
                    int patternSdkVersion = Integer.parseInt(patternVersion);

                    modelMatches = model.equals(patternModel);
                    versionMatches = sdkVersion == patternSdkVersion;
                } catch (NumberFormatException nfe) {
                    throw new RuntimeException("invalid pattern format in " + asset + " : content=" + line);
                }

                if (modelMatches && versionMatches) {// found pattern match
                    pass = true;
                    break;
                }
            }
        } finally {
            // Closing the underlying stream in finally releases the asset even when a format error
            // is thrown mid-file.
            inputStream.close();
        }

        return pass;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original IOException is thrown unchanged. The RuntimeException return type only
        // lets the caller write throw; no value is ever returned.
        throw (T) thrown;
    }

    /**
     * Both fields are set once by either constructor and read directly by callers.
     */
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
}
