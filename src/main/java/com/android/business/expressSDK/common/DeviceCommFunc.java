/*
 * Converts a main device category code and a subtype code into a DeviceType enum value. Each
 * category constant in the nested CMSDevMainType picks a base from the matching DeviceType *_BEGIN
 * entry, and the subtype is added to it as an offset. parseToEnum then maps that sum to the enum.
 * No state is kept, and the order of the branches does not matter, because every category constant
 * has a distinct value.
 */
package com.android.business.expressSDK.common;

import com.android.business.entity.DeviceType;

/**
 * Descrip: 设备通用功能
 */
public class DeviceCommFunc {
    /**
     * Example: devMainType 0x02 (DEV_DEC) with devType 3 gives getIntValue(DEV_TYPE_DEC_BEGIN) +
     * 3. devType is not range-checked here, so the sum goes to parseToEnum exactly as computed.
     */
    public static DeviceType covDeviceType(int devMainType, int devType){
        // -1 is kept for any main type that has no branch below, such as DEV_VSC or an unknown
        // code, and it is still passed to parseToEnum.
        int type = -1;
        if (CMSDevMainType.DEV_ENC == devMainType) {
            // Each branch pairs one category constant with one base entry. A new category needs
            // both a constant in CMSDevMainType and a branch here, or its code falls through to
            // -1.
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_ENC_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_DEC == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_DEC_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_TVWALL == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_TVWALL_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_BAYONET == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_BAYONET_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_MARTIX == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_MATRIX_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_IVS == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_IVS_BEGIN) + devType;
        }  else if (CMSDevMainType.DEV_ALARM == devMainType) {
            // DEV_ALARM is 0x03 but is tested after higher codes; the chain is not in numeric
            // order, which is harmless because the codes are matched by equality.
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_ALARM_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_DOORCTRL == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_DOORCTRL_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_PE == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_PE_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_VOICE == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_VOICE_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_IP == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_IP_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_MULTIFUN_ALARM == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_MULTIFUNALARM_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_SLUICE == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_SLUICE_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_ELECTRIC == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_ELECTRIC_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_LED == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_LED_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_PATROL == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_PATROL_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_VIBRATIONFIBER == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIBRATIONFIBER_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_SENTRY_BOX == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_SENTRY_BOX_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_COURT == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_COURT_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_VIDEO_TALK == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIDEO_TALK_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_BROADCAST == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_BROADCAST_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_VIDEO_RECORD_SERVER == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_VIDEO_RECORD_SERVER_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_DISPATCHER == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_DISPATCHER_BEGIN) + devType;
        } else if (CMSDevMainType.DEV_EMERGENCY == devMainType) {
            type = DeviceType.getIntValue(DeviceType.DEV_TYPE_EMERGENCY_BEGIN) + devType;
        }

        // The integer built above is turned back into an enum value here, so the result depends on
        // which DeviceType has that sum.
        return DeviceType.parseToEnum(type);
    }

    /**
     * Category codes accepted as devMainType by covDeviceType, each compared by equality only.
     */
    public static class CMSDevMainType {
        public static final int DEV_ENC = 0x01;
        public static final int DEV_DEC = 0x02;
        public static final int DEV_ALARM = 0x03;
        public static final int DEV_TVWALL = 0x04;
        public static final int DEV_BAYONET = 0x05;
        public static final int DEV_MARTIX = 0x06;
        public static final int DEV_IVS = 0x07;
        public static final int DEV_DOORCTRL = 0x08;
        public static final int DEV_PE = 0x09;
        public static final int DEV_VOICE = 0x0A;
        /**
         * DEV_VSC has no branch in covDeviceType, so it is converted the same way as an unknown
         * code.
         */
        public static final int DEV_VSC = 0x0B;
        public static final int DEV_IP = 0x0C;
        public static final int DEV_MULTIFUN_ALARM = 0x0D;
        public static final int DEV_SLUICE = 0x0E;
        public static final int DEV_ELECTRIC = 0x0F;
        public static final int DEV_LED = 0x10;
        public static final int DEV_PATROL = 0x11;
        public static final int DEV_VIBRATIONFIBER = 0x12;
        public static final int DEV_SENTRY_BOX = 0x13;
        public static final int DEV_COURT = 0x14;
        public static final int DEV_VIDEO_TALK = 0x15;
        public static final int DEV_BROADCAST = 0x16;
        public static final int DEV_VIDEO_RECORD_SERVER = 0x17;
        /**
         * The codes jump from 0x17 to 0x21, so values 0x18 to 0x20 match no branch and give -1.
         */
        public static final int DEV_DISPATCHER = 0x21;
        public static final int DEV_EMERGENCY = 0x22;
    }

}
