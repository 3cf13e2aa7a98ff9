// Stands in for com.hikvision.vmsnetsdk.LineInfo of a video management platform's client SDK (not
// served by any registry here): a network line of the platform; only held in a list by the callers.
package com.hikvision.vmsnetsdk;

public class LineInfo {
}
