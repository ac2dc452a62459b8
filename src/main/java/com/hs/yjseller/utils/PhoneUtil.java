package com.hs.yjseller.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/** Phone calls and text messages through the system dialer and messaging apps. */
public class PhoneUtil {

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls the number (a "tel:" link or a plain number) straight away. */
    public static void callPhone(Context context, String phone) {
        String number = phone.startsWith("tel:") ? phone.substring(4) : phone;
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.trim())));
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhoneDial(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }

    /** Opens the messaging app with the text, the recipient left to choose. */
    public static void sendSms(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", content);
        start(context, intent);
    }

    /** Opens the messaging app with the text addressed to all the numbers. */
    public static void sendSmsMutilPhone(Context context, List<String> phones, String content) {
        StringBuilder to = new StringBuilder();
        for (String phone : phones) {
            if (to.length() > 0) to.append(';');
            to.append(phone);
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
        intent.putExtra("sms_body", content);
        start(context, intent);
    }
}
