/*
 * Holds the car-status flow's constants: named response codes grouped under RespCode, and a
 * start-off face-recognition business code at the outer level.
 */
package com.didi.sdk.business.core.carstatus

/**
 * 常用内部 应答码
 */
class CarStatusConstants {
    class RespCode {
        /**
         * These are const vals in a companion object, so Kotlin inlines them and Java reads them
         * as static fields such as CarStatusConstants.RespCode.RESPONSE_VERSION_LOW.
         */
        companion object {
            // 版本过低
            const val RESPONSE_VERSION_LOW = -1007
            /**
             * Codes mix negative and positive values, so checks must compare exact values, not
             * sign.
             */
            const val RESPONSE_DRIVER_PREPARATION = 13004

            // 禁止上线/禁止出车
            const val RESPONSE_ACCOUNT_BANNED = -1000

            const val RESPONSE_START_OFF_INTERVENE = -1001

            const val RESPONSE_END_OFF_INTERVENE = -1008

            const val RESPONSE_OFFLINE_ORDER_BOOM_ERROR = -1003

            const val RESPONSE_START_OFF_OCCUPY_ERROR = -1005

            // 抢单数量
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = -1006

            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1002

            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = 2188

            const val RESPONSE_NEED_VERIFY_ID_CARD = -1009

            // 须人脸认证
            const val RESPONSE_FACE_VERIFY = 118101

            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = 118100

            const val RESPONSE_START_OFF_ERROR = -1010
        }
    }

    companion object {
        // 出车人脸识别业务号
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }
}
