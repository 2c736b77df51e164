/*
 * Runs an Android foreground service that scans for BLE lock advertisements and, once the base
 * class has connected, drives one of three exchanges: unlocking with a stored key, receiving a
 * card key, or writing an RSSI threshold. onStartCommand picks the exchange from the intent
 * action, stores its parameters in fields, sets currentCallback and starts an LE scan with a
 * ScanTimerTask scheduled every 20 ms. matchScanResult filters advertisements for the current
 * mode, onRecvPacket routes incoming packets to currentCallback, and each callback replies through
 * send() and continues in onTxEnd after a send finishes. broadcastResult reports the final
 * resultCode as an intent broadcast, after adjusting the starting value 254 for the mode.
 */
package com.zallania.alv2core.ble;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.util.Log;

import lib.lock.core.ble.BleScanService;
import lib.lock.core.ble.ByteUtil;
import lib.lock.core.ble.KeyRecord;
import lib.lock.core.ble.ScanCallback;
import lib.lock.core.ble.ScanTimerTask;
import lib.lock.core.ble.SerialValidator;
import lib.lock.core.store.AuditHelper;
import lib.lock.core.store.CacheEntry;
import lib.lock.core.store.CacheHelper;
import lib.lock.core.store.KeyRow;
import lib.lock.core.store.KeyStore;
import lib.lock.core.store.NgRecord;
import lib.lock.core.store.TimedRecord;
import lib.lock.res.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

public class Alv2Service extends BleScanService {
    /**
     * Loaded once in onCreate. authCallback increments its authCount, and recvCallback stores the
     * received temp key in it.
     */
    public KeyStore keyStore;
    /**
     * Key looked up by ext_key_id for action_auth. Its room and rooms decide matches in
     * matchScanResult, and its blocks and attributes make up the payloads of sendCardData and
     * sendAttData.
     */
    public KeyRecord keyRecord;
    /**
     * Only recvCallback sets this, to the inserted row id or to -1 when nothing was inserted.
     * broadcastResult sends it in recv mode.
     */
    public long keyId; // alv2_keyのID
    /**
     * Shared static formatter that is used only to format dates in log lines.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
    /**
     * 220 bytes taken from the key information notification (0x0201). recvCallback refuses attach
     * info and auth results until this and cardData are set.
     */
    public byte[] tempKey;
    /**
     * 120 bytes taken from the key attach information notification (0x0202) in recv mode.
     */
    public byte[] cardData;
    /**
     * Room that a received card must carry, read from ext_recv_room with a default of -1.
     */
    public long recvRoom;
    /**
     * From ext_key_cache, default true. It gates both loading a cached session key on connect and
     * saving one after a successful type-2 unlock.
     */
    public boolean useKeyCache;
    /**
     * An advertisement passes when threshold + rssiOffset <= received rssi. For example, with
     * rssiTh -80 and offset 5, any rssi of -75 or stronger passes. commonRssiTh applies only to
     * roomType 0 in auth mode and defaults to rssiTh.
     */
    public int rssiTh, commonRssiTh;
    /**
     * Byte written to the lock by setRssiCallback, from ext_set_rssi with a default of 0.
     */
    public byte setRssi;
    /**
     * Starts at 254 in onCreate. Callbacks and start checks overwrite it, and broadcastResult
     * reads it and may remap it.
     */
    public int resultCode;
    /**
     * Mode selector. matchScanResult and broadcastResult compare it by identity with recvCallback
     * and setRssiCallback, and any other value is handled as the auth mode. onBleConnected and
     * onRecvPacket dereference it directly, so it has to be set before a connection is made.
     */
    public ScanCallback currentCallback;

    /**
     * Narrows the base class's parsed advertisement to the current mode. A null return keeps the
     * scan going. In auth mode it also records matchLevel: 1 when the signal was strong enough but
     * the room did not match, 2 when the advertisement is accepted. broadcastResult uses this when
     * no device was connected.
     */
    @Override
    public ScanResult matchScanResult(byte[] data, int rssi) {
        ScanResult r = super.matchScanResult(data, rssi);
        if (r != null) {
            log(String.format(Locale.ROOT, "ADV:roomType=%d, room=%d, rssi_offset=%d, recvRssi=%d",
                    r.roomType, r.room, r.rssiOffset, rssi));
            log(String.format(Locale.US, "rssiTh:%d, commonRssiTh:%d", rssiTh, commonRssiTh));

            // Recv mode and RSSI-setup mode accept or reject without touching matchLevel.
            if (currentCallback == recvCallback) {
                // カード受信の場合は、roomTypeが0xffで受信ROOMと一致するもの
                if (rssiTh + r.rssiOffset <= rssi &&
                        RoomTypes.unsigned(r.roomType) == 0xff &&
                        r.room == recvRoom) {
                    return r;
                }

            } else if (currentCallback == setRssiCallback) {
                // RSSI設定の場合は、roomTypeが0xff以外
                if (rssiTh + r.rssiOffset <= rssi && RoomTypes.unsigned(r.roomType) != 0xff) {
                    return r;
                }
            } else if (RoomTypes.unsigned(r.roomType) == 2 || r.roomType == 0xfa) {
                // 鍵情報のroomと照合する
                if (rssiTh + r.rssiOffset <= rssi) {
                    boolean match = false;

                    // For this type a key room of 0 does not match; it needs a nonzero room equal
                    // to the advertised one. Type 2 instead treats key room 0 as matching any
                    // room.
                    if (r.roomType == 0xfa) {
                        if (keyRecord.room != 0 && keyRecord.room == r.room) {
                            match = true;
                        }
                    }
                    else if (keyRecord.room == 0 || keyRecord.room == r.room) {
                        // 鍵情報のroomが0もしくは一致するもの
                        match = true;
                    } else {
                        // 鍵情報のroom一覧に一致するもの
                        for (long room : keyRecord.rooms) {
                            if (room == r.room) {
                                match = true;
                                break;
                            }
                        }
                    }
                    // matchLevel 1:RSSI十分 2:接続対象
                    if (match) {
                        matchLevel = 2;
                        return r;
                    } else {
                        // A lock that was heard strongly enough but did not match is remembered,
                        // so a failed scan can report 250 instead of 249.
                        matchLevel = 1;
                    }
                }
            } else if (r.roomType != 0xff) {
                // roomType 0はcommon rssi th、それ以外はrssi thで判定する
                int th = r.roomType == 0 ? commonRssiTh : rssiTh;
                // For example, a roomType 0 advertisement with commonRssiTh -90 and offset 0
                // passes at rssi -85 but fails at -95.
                if (th + r.rssiOffset <= rssi) {
                    matchLevel = 2;
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Dispatches on the command byte. 0x00 goes to the base handleControlPacket, 0x01 to
     * key-exchange or key-load responses chosen by data[0], and 0x02 to commands with a 16-bit
     * code. Any other command byte, or any other data[0] under 0x01, is dropped silently.
     */
    @Override
    public void onRecvPacket(byte cmd, byte[] data, int len) {
        log(String.format("受信:%02x:%s", cmd, ByteUtil.toHexRange(data, 0, len)));
        switch (cmd) {
            case (byte) 0x00:
                handleControlPacket(data);
                break;
            case (byte) 0x01:
                switch (data[0]) {
                    case (byte) 0x02:
                        currentCallback.onKeyExchange(data, len);
                        break;
                    case (byte) 0x05:
                        currentCallback.onKeyLoad(data, len);
                        break;
                }
                break;
            case (byte) 0x02:
                // The 16-bit command code must be present before it is read, so an array shorter
                // than two bytes ends the connection.
                if (data.length < 2) {
                    log("データ異常");
                    disconnect();
                } else {
                    // ByteBuffer reads big-endian, so leading bytes 02 05 give commandCode 0x0205.
                    ByteBuffer bb = ByteBuffer.wrap(data, 0, len);
                    short commandCode = bb.getShort();
                    switch (commandCode) {
                        case 0x0201: {
                            log("受信:キー情報通知");
                            currentCallback.onKeyInfo(data, len);
                            break;
                        }
                        case 0x0202: {
                            log("受信:キー付属情報通知");
                            currentCallback.onKeyAttachInfo(data, len);
                            break;
                        }
                        case 0x0203: {
                            log("受信:オーディット書込み要求");
                            currentCallback.onAuditWrite(data, len);
                            break;
                        }
                        case 0x0205: {
                            // The result byte is read here only for logging. The callbacks read
                            // the same value again as data[2].
                            byte res = bb.get();
                            log("受信:有効判定結果通知:" + res);
                            currentCallback.onAuthResult(data, len);
                            break;
                        }
                        // Unknown codes are logged and otherwise ignored, and the connection stays
                        // up.
                        default: {
                            log("受信:未対応のコマンド:");
                        }
                    }
                }
                break;
        }
    }

    /**
     * The mode callback's onConnected starts either the key exchange or the cached key load.
     */
    @Override
    public void onBleConnected() {
        currentCallback.onConnected();
    }

    /**
     * In recv mode, 254 becomes 249 only when no device was connected. RSSI setup always turns 254
     * into 249. In auth mode with a connected device, type 100 is sent with its address, room and
     * room type. With no device, 254 becomes 249 at matchLevel 0 or 250 at matchLevel 1. A
     * matchLevel of 2 leaves 254 as it is.
     */
    @Override
    public void broadcastResult() {
        // broadcast
        if (currentCallback == recvCallback) {
            // カード受信の場合
            if (resultCode == 254 && targetDevice == null) {
                resultCode = 249;
            }
            int result = resultCode;
            long id = keyId;
            log(String.format("sendBroadcastRecvKeyId res=%02x", result));
            Intent intent = new Intent("com.zallania.miwasppservice.action_notify");
            // Type 101 carries keyId, which is -1 when the received key was not stored.
            intent.putExtra("ext_notify_type", 101);
            intent.putExtra("ext_result", result);
            intent.putExtra("ext_key_id", id);
            sendBroadcast(intent);
        } else if (currentCallback == setRssiCallback) {
            if (resultCode == 254) {
                resultCode = 249;
            }
            int result = resultCode;
            log(String.format(Locale.US, "sendBroadcast type=%d res=%02x", 102, result));
            Intent intent = new Intent("com.zallania.miwasppservice.action_notify");
            intent.putExtra("ext_notify_type", 102);
            intent.putExtra("ext_result", result);
            sendBroadcast(intent);
        } else {
            // 通常開錠の場合
            if (targetDevice != null) {
                sendNotifyBroadcast(targetDevice.address, 100, resultCode, targetDevice.room, targetDevice.roomType);
            } else {
                if (resultCode == 254) {
                    switch (matchLevel) {
                        case 0:
                            resultCode = 249;
                            break;
                        case 1:
                            resultCode = 250;
                            break;
                    }
                }
                // With no connected device, the address is empty and the room and room type are
                // zero.
                sendNotifyBroadcast("", 100, resultCode, 0L, 0);
            }
        }
    }


    /**
     * Unlock sequence. On connect it either asks the lock to load a cached session key or requests
     * a key exchange. It then sends attribute data followed by card data (room type 250), or card
     * data alone. It answers audit write requests, and after a successful type-2 unlock without a
     * cache it sends a key save notice and stores the key locally in onTxEnd.
     */
    public ScanCallback authCallback = new ScanCallback() {
        // Current step, read by onTxEnd to decide what follows a finished send. Only KEY_ATT_DATA
        // and KEY_SAVE lead to further work.
        public KeyOp op;

        @Override
        public void onConnected() {
            // 端末が接続された
            String mac = getMacAddress();
            log("CONNECTED MAC=" + mac);
            // Cleared on every connection so that a key cached for another lock is never reused. A
            // null keyCache later also tells onAuthResult that a fresh exchange happened and the
            // key should be saved.
            keyCache = null;
            if (mac != null && useKeyCache) {
                CacheHelper helper = new CacheHelper(Alv2Service.this);
                try {
                    keyCache = CacheEntry.find(helper.getReadableDatabase(), mac);
                } finally {
                    helper.close();
                }
            }
            if (keyCache != null) {
                op = KeyOp.KEY_LOAD_REQ;
                Date sn = keyCache.savedAt;
                // Five bytes: subcommand 0x04, then savedAt in whole seconds as four big-endian
                // bytes holding the low 32 bits. For example, 0x5F5E1000 seconds is sent as 5F 5E
                // 10 00.
                ByteBuffer bb = ByteBuffer.allocate(5);
                bb.put((byte) 0x04);
                long sec = sn.getTime() / 1000L;
                bb.put(new byte[]{(byte) (sec >> 24), (byte) (sec >> 16), (byte) (sec >> 8), (byte) sec});
                log("送信:鍵ロード要求");
                send(bb.array(), (byte) 0x01, 200);
            } else {
                op = KeyOp.KEY_EX_REQ;
                // Only this path disconnects when the exchange cannot be requested. The other
                // callers ignore the return value.
                if (!requestKeyExchange()) {
                    disconnect();
                }
            }
        }

        @Override
        public void onKeyExchange(byte[] data, int len) {
            if (handleKeyExchange(data, len)) {
                // targetDevice is expected to be set by the base class once connected. Room type
                // 250 needs the attribute data before the card data.
                if (RoomTypes.unsigned(targetDevice.roomType) == 250) {
                    op = KeyOp.KEY_ATT_DATA;
                    sendAttData();
                } else {
                    op = KeyOp.KEY_DATA;
                    sendCardData();
                }

            } else {
                log("鍵交換失敗");
                disconnect();
            }
        }

        // Expected response: data[1] status, data[2..5] the echoed seconds stamp, data[6..9] the
        // byte sum of the key, so at least 10 bytes. Both values must match the cache. For
        // example, key bytes 01 02 FF give a sum of 258. Any failure clears keyCache and falls
        // back to a key exchange, which lets onAuthResult save the new key afterwards.
        @Override
        public void onKeyLoad(byte[] data, int len) {
            boolean success = false;
            if (10 <= len) {
                log("受信:鍵ロード応答:" + data[1]);
                if (data[1] == 0) {
                    long sn_store = keyCache.savedAt.getTime() / 1000;
                    long sn_len = ByteUtil.readInt(data, 2);
                    log(String.format(Locale.US, "s/n store:%d-recv:%d", sn_store, sn_len));
                    boolean snMatch = sn_len == sn_store;
                    int sum_cache = 0;
                    byte[] key = keyCache.key;
                    // Bytes are summed as unsigned values, matching how the lock's sum is
                    // compared.
                    for (byte k : key) {
                        sum_cache += (int) (k & 0xff);
                    }
                    int sum_recv = ByteUtil.readInt(data, 6);
                    log(String.format(Locale.US, "sum store:%d-recv:%d", sum_cache, sum_recv));
                    if (sum_cache == sum_recv && snMatch) {
                        // The cached key becomes the session key, so the exchange is skipped.
                        keyLoaded = true;
                        // 鍵交換スキップ
                        sessionKey = keyCache.key;
                        success = true;
                    } else {
                        log("sum不一致");
                    }
                }
            } else {
                log("invalid format");
            }
            if (success) {
                if (RoomTypes.unsigned(targetDevice.roomType) == 250) {
                    op = KeyOp.KEY_ATT_DATA;
                    sendAttData();
                } else {
                    op = KeyOp.KEY_DATA;
                    sendCardData();
                }
            } else {
                keyCache = null;
                // ロードキャッシュ失敗→鍵交換要求へ遷移
                op = KeyOp.KEY_EX_REQ;
                requestKeyExchange();
            }
        }

        @Override
        public void onAuditWrite(byte[] data, int len) {
            boolean success = false;
            // AUDIT_RES has no case in onTxEnd, so nothing further is sent after the
            // acknowledgement.
            op = KeyOp.AUDIT_RES;

            AuditHelper helper = new AuditHelper(Alv2Service.this);
            try {
                helper.database = helper.getWritableDatabase();
                byte[] recordBuf = new byte[8];
                System.arraycopy(data, 4, recordBuf, 0, 8);
                TimedRecord r1 = new TimedRecord(recordBuf);
                String rs = String.format(Locale.US,
                        "date=%s roomType=%d, room=%d, batt=%d",
                        dateFormat.format(r1.date), r1.roomType, r1.room, r1.battery);
                log(rs);
                r1.insert(helper.database);
                success = true;
            } catch (Exception e) {
                log(Log.getStackTraceString(e));
            } finally {
                helper.close();
            }

            // 応答コード 0:成功 1:失敗
            ByteBuffer ack = ByteBuffer.allocate(3);
            ack.putShort((short) 0x0204);
            ack.put((byte) (success ? 0 : 1));
            log("送信:オーディット応答");
            send(ack.array(), (byte) 0x03, 200);
        }

        // data[2] holds the status. 0 means success. 1 with at least 20 bytes carries a 16-byte
        // failure record starting at data[4]. Anything else is treated as a length error and
        // disconnects.
        @Override
        public void onAuthResult(byte[] data, int len) {
            if (len < 3) {
                log("onAuthRes:lengthError");
                disconnect();
            } else {
                if (data[2] == 0) {
                    log("onAuthRes: Success:00");

                    keyStore.authCount++;

                    lastAuthRoom = targetDevice.room;
                    lastAuthDate = new Date();

                    // The session key is cached only for room type 2, with caching enabled and a
                    // key obtained by a fresh exchange in this session.
                    if (RoomTypes.unsigned(targetDevice.roomType) == 2 && useKeyCache && keyCache == null) {
                        // キャッシュセーブ
                        resultCode = data[2];
                        op = KeyOp.KEY_SAVE;
                        Date sn = keyRecord.endDate;
                        String mac = getMacAddress();
                        // The new entry's savedAt goes to the lock as the stamp that onKeyLoad
                        // later compares. The local save happens in onTxEnd once this send
                        // completes.
                        keyCache = new CacheEntry();
                        keyCache.macAddress = mac;
                        keyCache.key = sessionKey;
                        keyCache.endDate = sn;
                        ByteBuffer bb = ByteBuffer.allocate(5);
                        bb.put((byte) 0x03);
                        long sec = keyCache.savedAt.getTime() / 1000L;
                        bb.put(new byte[]{(byte) (sec >> 24), (byte) (sec >> 16), (byte) (sec >> 8), (byte) sec});
                        log("送信:鍵セーブ通知");
                        send(bb.array(), (byte) 0x01, 200);

                    } else {
                        resultCode = data[2];
                        disconnect();
                    }
                } else if (data[2] == 1 && 20 <= len) {
                    log(String.format("onAuthRes: res=%02x", data[4]));

                    keyStore.authCount++;

                    // The first byte of the failure record, its error code, becomes the result.
                    resultCode = data[4];
                    byte[] recordBuf = new byte[16];
                    System.arraycopy(data, 4, recordBuf, 0, 16);
                    NgRecord r = NgRecord.load(Alv2Service.this);
                    r.error = recordBuf[0] & 0xff;
                    r.roomType = recordBuf[1] & 0xff;
                    r.spNo = recordBuf[2] & 0xff;
                    r.battery = recordBuf[3] & 0xff;
                    // Packed timestamp. Byte 4 bits 7-1 hold the year after 2000, byte 4 bit 0
                    // plus byte 5 bits 7-5 the month, byte 5 bits 4-0 the day. Byte 6 bits 7-3
                    // hold the hour, byte 6 bits 2-0 plus byte 7 bits 7-5 the minute. For example,
                    // bytes 52 A0 give hour 10 and minute (2<<3)|5 = 21.
                    int year = (recordBuf[4] & 0xff) >>> 1;
                    int month = ((recordBuf[4] & 0x01) << 3) | ((recordBuf[5] & 0xff) >>> 5);
                    int day = recordBuf[5] & 0x1f;
                    int hr = (recordBuf[6] & 0xff) >>> 3;
                    int min = ((recordBuf[6] & 0x07) << 3) | ((recordBuf[7] & 0xff) >>> 5);
                    Calendar calendar = Calendar.getInstance();
                    // The record's month is 1-based while Calendar expects 0-based, hence month -
                    // 1.
                    calendar.set(2000 + year, month - 1, day, hr, min);
                    r.date = calendar.getTime();
                    // Room is a big-endian 32-bit value in bytes 8 to 11.
                    r.room = (recordBuf[8] & 0xff) << 24 | (recordBuf[9] & 0xff) << 16
                            | (recordBuf[10] & 0xff) << 8 | recordBuf[11] & 0xff;
                    // The record is also saved to the ng.dat preferences. sendAttData includes the
                    // NgRecord it loads whenever that record's error is nonzero.
                    SharedPreferences.Editor edit = getSharedPreferences("ng.dat", MODE_PRIVATE).edit();
                    edit.putInt("ng.error", r.error);
                    edit.putInt("ng.room_type", r.roomType);
                    edit.putInt("ng.sp_no", r.spNo);
                    edit.putInt("ng.battery", r.battery);
                    edit.putLong("ng.date", r.date.getTime());
                    edit.putLong("ng.room", r.room);
                    edit.commit();
                    String rs = String.format(Locale.US,
                            "error:%02x roomType=%d spNo=%d batt=%d date=%s, room=%d",
                            r.error, r.roomType, r.spNo, r.battery,
                            dateFormat.format(r.date), r.room);
                    log(rs);
                    disconnect();
                } else {
                    log("onAuthRes:lengthError");
                    disconnect();
                }
            }
        }

        @Override
        public void onTxEnd() {
            log("onTxEnd");
            switch (op) {
                case KEY_ATT_DATA: {
                    // ATTデータ送信→カードデータ送信へ
                    op = KeyOp.KEY_DATA;
                    sendCardData();
                    break;
                }
                case KEY_SAVE: {
                    if (keyCache != null) {
                        CacheHelper helper = new CacheHelper(Alv2Service.this);
                        try {
                            SQLiteDatabase db = helper.getWritableDatabase();
                            if (CacheEntry.find(db, keyCache.macAddress) != null) {
                                keyCache.update(db);
                            } else {
                                keyCache.insert(db);
                            }
                            log("SAVE:" + keyCache.macAddress);
                        } finally {
                            helper.close();
                        }
                    }
                    disconnect();
                    break;
                }
            }
        }
    };

    /**
     * Card receive sequence. After the key exchange, the lock sends key information (the 220-byte
     * temp key) and then attach information (120-byte card data). A room match is answered with a
     * 0x0201 verify that carries the temp key. A successful auth result then stores the key in
     * alv2_key.
     */
    public ScanCallback recvCallback = new ScanCallback() {
        @Override
        public void onConnected() {
            // 端末が接続された
            String mac = getMacAddress();
            log("CONNECTED-PC:" + mac);
            requestKeyExchange();
        }

        @Override
        public void onKeyExchange(byte[] data, int len) {
            if (!handleKeyExchange(data, len)) {
                log("鍵交換失敗");
                disconnect();
            }
        }

        @Override
        public void onKeyAttachInfo(byte[] data, int len) {
            // The payload after the 2-byte code must hold at least 120 bytes. A shorter packet
            // leaves cardData as it was.
            if (120 <= len - 2) {
                cardData = new byte[120];
                System.arraycopy(data, 2, cardData, 0, 120);
            }

            if (tempKey == null || cardData == null) {
                log("不正な順序でコマンドを受信");
                disconnect();
                return;
            }

            // r is 0 on a room match and 0xfe otherwise. 0xfe is 254, the same value resultCode
            // starts with.
            int r;
            KeyRow kr = new KeyRow(tempKey, cardData);
            if (kr.room == recvRoom) {
                r = 0x00;
            } else {
                r = 0xfe;
            }

            if (kr.room != recvRoom) {
                resultCode = 0xfe;
            }
            if (r == 0) {
                // 2-byte code plus the 220-byte temp key stored by onKeyInfo fills the 222 bytes
                // exactly.
                ByteBuffer bb = ByteBuffer.allocate(222);
                bb.putShort((short) 0x0201);
                bb.put(keyStore.tempKey);
                log("送信:カードデータVERIFY");
                send(bb.array(), (byte) 0x03, 2000);
            } else {
                sendCode((short) 0x0005, null);
                disconnect();
            }
        }

        @Override
        public void onKeyInfo(byte[] data, int len) {
            // At least 220 payload bytes are required. The key is kept in the field, in keyStore,
            // and as hex under temp.temp_key in the alv2_core.dat preferences.
            if (220 <= len - 2) {
                tempKey = new byte[220];
                System.arraycopy(data, 2, tempKey, 0, 220);
                // temp_keyをシェアードプリファレンスに保存する
                keyStore.tempKey = tempKey;
                SharedPreferences.Editor edit = getSharedPreferences("alv2_core.dat", MODE_PRIVATE).edit();
                edit.putString("temp.temp_key", ByteUtil.toHex(keyStore.tempKey));
                edit.commit();
            }
        }

        @Override
        public void onAuthResult(byte[] data, int len) {
            // Both halves of the card must already have arrived before a result is accepted.
            if (tempKey == null || cardData == null) {
                log("onAuthRes 不正な順序でコマンドを受診");
                disconnect();
                return;
            }
            if (len < 3) {
                log("onAuthRes 不正なコマンドを受診");
                disconnect();
                return;
            }
            if (data[2] == 0) {
                log("onAuthRes Success:00");
                byte[] val = keyStore.tempKey;

                KeyRow kr = new KeyRow(val, cardData);
                CacheHelper helper = new CacheHelper(Alv2Service.this);
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    // A room-0 key replaces every row in alv2_key and gets a fixed far-off end
                    // date in GMT. clear() zeroes the seconds and milliseconds first.
                    if (kr.room == 0) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        calendar.clear();
                        calendar.set(2099, 11, 31, 23, 59);
                        kr.endDate = calendar.getTime();
                        db.delete("alv2_key", null, null);
                        keyId = kr.insert(db);
                    } else {
                        // Any other key is inserted only if no stored row has room 0. Otherwise
                        // nothing is inserted and keyId becomes -1.
                        boolean global = false;
                        ArrayList<KeyRow> list = new ArrayList<>();
                        Cursor c = db.query("alv2_key",
                                null, null, null, null, null, null);
                        while (c.moveToNext()) {
                            list.add(new KeyRow(c));
                        }
                        c.close();
                        for (KeyRow k : list) {
                            if (k.room == 0) {
                                global = true;
                                break;
                            }
                        }
                        if (global) {
                            keyId = -1L;
                        } else {
                            keyId = kr.insert(db);
                        }
                    }
                } finally {
                    helper.close();
                }

                // Success does not disconnect here. It posts event 111 and enters WAIT_DISC, timed
                // from now with waitTimeout 500, so the base class can finish the connection.
                resultCode = 0;
                postEvent(111, 0);
                phaseStartTime = new Date();
                waitTimeout = 500;
                setPhase(ScanPhase.WAIT_DISC);
            } else {
                log(String.format("onAuthRes ERROR:res=%02x", data[2]));
                resultCode = data[2];
                disconnect();
            }
        }
    };

    /**
     * RSSI setup sequence: a key exchange, then a 3-byte write of code 0x0301 plus setRssi. Once
     * that send ends, resultCode becomes 0 and the session closes.
     */
    public ScanCallback setRssiCallback = new ScanCallback() {
        // Only SET_RSSI leads to any action in onTxEnd.
        public SetupStep step;

        @Override
        public void onConnected() {
            // 端末が接続された
            String mac = getMacAddress();
            log("CONNECTED-PC:" + mac);
            step = SetupStep.KEY_EX_REQ;
            requestKeyExchange();
        }

        @Override
        public void onKeyExchange(byte[] data, int len) {
            if (handleKeyExchange(data, len)) {
                step = SetupStep.SET_RSSI;
                ByteBuffer bb = ByteBuffer.allocate(3);
                bb.putShort((short) 0x0301);
                bb.put(setRssi);
                log("送信:RSSI閾値");
                send(bb.array(), (byte) 0x03, 200);
            } else {
                log("鍵交換失敗");
                disconnect();
            }
        }

        @Override
        public void onTxEnd() {
            switch (step) {
                case SET_RSSI:
                    resultCode = 0;
                    log("RSSI設定完了");
                    disconnect();
                    break;
            }
        }
    };

    /**
     * Steps of setRssiCallback. onTxEnd acts only on SET_RSSI.
     */
    public enum SetupStep {
        KEY_EX_REQ,
        SET_RSSI
    }

    /**
     * Steps of authCallback. onTxEnd acts only on KEY_ATT_DATA and KEY_SAVE.
     */
    public enum KeyOp {
        KEY_LOAD_REQ,
        KEY_EX_REQ,
        KEY_ATT_DATA,
        KEY_DATA,
        AUDIT_RES,
        KEY_SAVE
    }

    /**
     * 254 is the starting result, which broadcastResult may later remap when no device was
     * reached.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        keyStore = KeyStore.load(this);
        resultCode = 254;
    }

    /**
     * A null intent or an ext_serial rejected by SerialValidator ends the service. The stop action
     * is handled before going to the foreground. The mode and its parameters change only while the
     * phase is DISC, so a start request during a scan keeps the running mode. Then Bluetooth,
     * location and permission are checked before the scan starts.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            disconnect();
            return START_NOT_STICKY;
        }
        if (!SerialValidator.isValid(intent.getStringExtra("ext_serial"))) {
            disconnect();
            return START_NOT_STICKY;
        }
        if ("action_scan_stop".equals(intent.getAction())) {
            // A stop during WAIT_DISC or WAIT_STOP is ignored, so a finished session keeps its
            // result instead of 252.
            if (phase != ScanPhase.WAIT_DISC &&
                    phase != ScanPhase.WAIT_STOP) {
                stopScan();
                // スキャン停止
                resultCode = 252;
                disconnect();
            }
            return START_NOT_STICKY;
        }

        // Tapping the notification sends action_scan_stop back to this service. FLAG_ONE_SHOT
        // allows the intent to be used only once.
        Intent it2 = new Intent(this, Alv2Service.class);
        it2.setAction("action_scan_stop");
        PendingIntent pendingIntent = PendingIntent.getService(this,
                100,
                it2,
                PendingIntent.FLAG_ONE_SHOT);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(android.R.drawable.ic_menu_search);
        builder.setContentTitle(getString(R.string.ble_notify_title));
        builder.setContentText(getString(R.string.ble_notify_message));
        builder.setContentIntent(pendingIntent);
        NotificationChannel channel = new NotificationChannel("default",
                getString(R.string.ble_notify_title),
                NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        builder.setChannelId("default");
        Notification notification = builder.build();
        // The foreground notification uses id 1000 on the default channel, which is created on
        // every start.
        startForeground(1000, notification);

        // Stays at 1000 when the action is not one of the three modes.
        int timeout = 1000;
        boolean success = true;

        if ("action_auth".equals(intent.getAction())) {
            // 鍵交換（認証有効判定結果通知）
            if (phase == ScanPhase.DISC) {
                // This local variable shadows the keyId field, so auth mode leaves the field
                // unchanged.
                long keyId = intent.getLongExtra("ext_key_id", -1);
                CacheHelper helper = new CacheHelper(this);
                try {
                    keyRecord = KeyRecord.find(helper.getReadableDatabase(), keyId);
                } finally {
                    helper.close();
                }
                if (keyRecord == null) {
                    log("鍵データがありません");
                    // 251 is reported when no key row matches ext_key_id.
                    resultCode = 251;
                    disconnect();
                    return START_NOT_STICKY;
                }
                currentCallback = authCallback;
                rssiTh = intent.getIntExtra("ext_rssi_th", -100);
                commonRssiTh = intent.getIntExtra("ext_common_rssi_th", rssiTh);
                timeout = intent.getIntExtra("ext_scan_timeout", 10000);
                useKeyCache = intent.getBooleanExtra("ext_key_cache", true);
                filterMacs = intent.getStringArrayExtra("ext_filter_mac");

                // The base fields filterMacs and scanMode are set per mode: 0 for auth, 60 for
                // recv. RSSI setup leaves scanMode as it was.
                scanMode = 0;
                log(String.format(Locale.US, "scan_auth room=%d", keyRecord.room));
            }
        } else if ("action_recv".equals(intent.getAction())) {
            // カード複写
            if (phase == ScanPhase.DISC) {
                currentCallback = recvCallback;
                rssiTh = intent.getIntExtra("ext_rssi_th", -100);
                timeout = intent.getIntExtra("ext_scan_timeout", 10000);
                recvRoom = intent.getLongExtra("ext_recv_room", -1);
                scanMode = 60;
                log(String.format(Locale.US, "scan_recv room=%d", recvRoom));
            }
        } else if ("action_set_rssi".equals(intent.getAction())) {
            // RSSI設定
            if (phase == ScanPhase.DISC) {
                currentCallback = setRssiCallback;
                rssiTh = intent.getIntExtra("ext_rssi_th", -100);
                commonRssiTh = intent.getIntExtra("ext_common_rssi_th", rssiTh);
                timeout = intent.getIntExtra("ext_scan_timeout", 10000);
                setRssi = intent.getByteExtra("ext_set_rssi", (byte) 0);
            }
        }
        // Readiness means a BluetoothManager, an adapter that is turned on, and an enabled GPS or
        // network location provider. Any failure reports 253.
        if (phase == ScanPhase.DISC) {
            // Bluetoothと位置情報が使用可能か確認する
            boolean ready;
            // The manager and adapter are fetched only when missing and are cached in the base
            // fields through the assignments inside the conditions.
            if (bluetoothManager == null
                    && (bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)) == null) {
                log("Unable to initialize BluetoothManager.");
                ready = false;
            } else if (bluetoothAdapter == null && (bluetoothAdapter = bluetoothManager.getAdapter()) == null) {
                log("Unable to obtain a BluetoothAdapter.");
                ready = false;
            } else if (!bluetoothAdapter.isEnabled()) {
                log("bluetooth adapter is off");
                ready = false;
            } else {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                ready = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            if (!ready) {
                resultCode = 253;
                disconnect();
            } else {
                PackageManager pm = getPackageManager();
                int permissionCheck = pm.checkPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        getPackageName());
                // 248 is reported when ACCESS_COARSE_LOCATION is not granted to this package.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    resultCode = 248;
                    disconnect();
                } else {
                    if (phase == ScanPhase.DISC) {
                        // スキャンを開始する
                        log("スキャン開始");
                        scanTimeout = timeout;
                        // Resetting matchLevel makes broadcastResult reflect only this scan.
                        matchLevel = 0;
                        phaseStartTime = new Date();
                        setPhase(ScanPhase.SCAN);
                        // No service UUID filter is passed, and this service receives the scan
                        // results. On failure the phase returns to DISC and the session is ended.
                        if (bluetoothAdapter.startLeScan(null, this)) {
                            timer = new Timer();
                            // Runs immediately and then every 20 ms while the scan is active.
                            timer.schedule(new ScanTimerTask(this), new Date(), 20L);
                        } else {
                            setPhase(ScanPhase.DISC);
                            log("初期化異常：停止しました");
                            success = false;
                        }
                    }
                    if (!success) {
                        // スキャンに失敗した場合
                        log("スキャンの開始に失敗しました");
                        disconnect();
                    }
                }
            }
        }
        return START_NOT_STICKY;
    }


    /**
     * The address passed as bt goes under ext_bt_max. The notify type, result, room and room type
     * go under their own extras on the shared notify action.
     */
    public final void sendNotifyBroadcast(String bt, int code, int result,
                                          long unlockRoom, int unlockRoomType) {
        log(String.format("sendBroadcast res=%02x", result));

        Intent intent = new Intent("com.zallania.miwasppservice.action_notify");
        intent.putExtra("ext_notify_type", code);
        intent.putExtra("ext_result", result);
        intent.putExtra("ext_unlock_room", unlockRoom);
        intent.putExtra("ext_unlock_room_type", unlockRoomType);
        intent.putExtra("ext_bt_max", bt);
        sendBroadcast(intent);
    }


    /**
     * Layout: 2-byte code, attributeData, room, five room slots of 4 bytes each, start and end in
     * epoch milliseconds, 2-byte keyIndex, 30-byte name, and a 16-byte failure block. The fixed
     * parts total 90 bytes, so attributeData must be 48 bytes to fill the 138. Anything longer
     * makes a put throw BufferOverflowException.
     */
    public void sendAttData() {
        ByteBuffer bb = ByteBuffer.allocate(138);
        bb.putShort((short) 0x0202);
        bb.put(keyRecord.attributeData);
        // Rooms are truncated to 32 bits. Only the first five list entries are sent, and absent
        // ones are 0.
        bb.putInt((int) keyRecord.room);
        bb.putInt((int) ((keyRecord.rooms == null || keyRecord.rooms.size() < 1) ? 0 : keyRecord.rooms.get(0)));
        bb.putInt((int) ((keyRecord.rooms == null || keyRecord.rooms.size() < 2) ? 0 : keyRecord.rooms.get(1)));
        bb.putInt((int) ((keyRecord.rooms == null || keyRecord.rooms.size() < 3) ? 0 : keyRecord.rooms.get(2)));
        bb.putInt((int) ((keyRecord.rooms == null || keyRecord.rooms.size() < 4) ? 0 : keyRecord.rooms.get(3)));
        bb.putInt((int) ((keyRecord.rooms == null || keyRecord.rooms.size() < 5) ? 0 : keyRecord.rooms.get(4)));
        bb.putLong(keyRecord.startDate.getTime());
        bb.putLong(keyRecord.endDate.getTime());
        bb.putShort((short) keyRecord.keyIndex);
        byte[] bb2 = keyRecord.keyName.getBytes(Charset.forName("UTF-8"));
        // The UTF-8 name is cut at 30 bytes or zero-padded to 30. For example, a 10-byte name gets
        // 20 zero bytes.
        if (30 <= bb2.length) {
            bb.put(bb2, 0, 30);
        } else {
            bb.put(bb2);
            bb.put(new byte[30 - bb2.length]);
        }
        NgRecord ng = NgRecord.load(this);
        // The failure block is all zeros when no record loads or its error is 0.
        if (ng != null && ng.error != 0) {
            bb.putInt((int) ng.room);
            bb.put((byte) ng.error);
            bb.put((byte) ng.roomType);
            bb.put((byte) ng.spNo);
            bb.put((byte) ng.battery);
            bb.putLong(ng.date.getTime());
        } else {
            bb.putInt(0);
            bb.put((byte) 0);
            bb.put((byte) 0);
            bb.put((byte) 0);
            bb.put((byte) 0);
            bb.putLong(0L);
        }
        log("送信:ATTデータ");
        send(bb.array(), (byte) 0x03, 2000);
    }

    /**
     * 2-byte code plus the four blocks must total 222 bytes, so the blocks together have to be
     * exactly 220 bytes.
     */
    public void sendCardData() {
        ByteBuffer bb = ByteBuffer.allocate(222);
        bb.putShort((short) 0x0201);
        bb.put(keyRecord.firstBlock);
        bb.put(keyRecord.secondBlock);
        bb.put(keyRecord.thirdBlock);
        bb.put(keyRecord.fourthBlock);
        log("送信:カードデータ");
        send(bb.array(), (byte) 0x03, 1500);

    }
}
