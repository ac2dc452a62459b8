package com.hs.yjseller.contacts;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.LocalContactInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseContactsObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.ContactsRestUsage;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the signed-in user's contacts in the local contacts database: downloads them page by page
 * and replaces the stored ones, asks for the number of new partner applications since the last
 * look, and uploads the phone's address book once per run. Handlers registered by visible screens
 * hear the results.
 */
public class ContactsSyncService extends Service implements IUIController {

    public interface SyncHandler {
        void onContactsSuccess();

        void onContactsFailure();

        void onNewPartnerNumb(int numb);

        void onApplyPartnerStatistics(int numb);
    }

    public class LocalBinder extends Binder {
        public ContactsSyncService getService() {
            return ContactsSyncService.this;
        }
    }

    private static final int REQ_ID_CONTACTS = 1001;
    private static final int REQ_ID_APPLY_PARTNER_STATISTICS = 1002;
    private static final int REQ_ID_PUSH_LOCAL_CONTACTS = 1003;
    private static final int PAGE_SIZE = 100;
    private static final List<SyncHandler> syncHandlers = new ArrayList<SyncHandler>();

    private final IBinder binder = new LocalBinder();
    private final List<ContactsObjectV3> contacts = new ArrayList<ContactsObjectV3>();
    private Context requestContext;
    private int pageNum = 1;

    public static void registerSyncHandler(SyncHandler handler) {
        if (!syncHandlers.contains(handler)) {
            syncHandlers.add(handler);
        }
    }

    public static void unRegisterSyncHandler(SyncHandler handler) {
        syncHandlers.remove(handler);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TaskManager.getInstance().registerUIController(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startSync(this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskManager.getInstance().unRegisterUIController(this);
    }

    @Override
    public String getIdentification() {
        return getClass().toString() + this;
    }

    @Override
    public void initUI() {
    }

    /**
     * Starts a full download of the contacts and the count of new partner applications; nothing
     * is asked while signed out.
     */
    public void startSync(Context context) {
        if (GlobalHolder.getHolder().hasSignIn()) {
            requestContext = context;
            contacts.clear();
            pageNum = 1;
            ContactsRestUsage.get_contacts(context, REQ_ID_CONTACTS, getIdentification(), null, PAGE_SIZE, pageNum);
            ContactsRestUsage.applyPartnerStatistics(context, REQ_ID_APPLY_PARTNER_STATISTICS, getIdentification(),
                    GlobalSimpleDB.getLastApplyPartnerDateTime(context));
        }
    }

    /**
     * Reads the phone's address book off the main thread and uploads it, unless this run has
     * uploaded it already.
     */
    public void startQueryContactsThread() {
        if (GlobalHolder.getHolder().hasSignIn() && !VkerApplication.getInstance().contactsInfo.isUploadAddressList()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<LocalContactInfo> localContacts = queryLocalContacts();
                    VkerApplication.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ContactsRestUsage.pushLocalContacts(ContactsSyncService.this, REQ_ID_PUSH_LOCAL_CONTACTS,
                                    getIdentification(), localContacts);
                        }
                    });
                }
            }).start();
        }
    }

    private List<LocalContactInfo> queryLocalContacts() {
        List<LocalContactInfo> localContacts = new ArrayList<LocalContactInfo>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalContactInfo info = new LocalContactInfo();
                info.setName(cursor.getString(0));
                info.setPhone(cursor.getString(1));
                localContacts.add(info);
            }
            cursor.close();
        }
        return localContacts;
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        switch (type) {
            case REQ_ID_CONTACTS:
                if (!msg.getIsSuccess()) {
                    for (SyncHandler handler : new ArrayList<SyncHandler>(syncHandlers)) {
                        handler.onContactsFailure();
                    }
                    break;
                }
                ResponseContactsObject response = (ResponseContactsObject) msg.getObj();
                List<ContactsObjectV3> page = response == null ? null : response.getList();
                if (page != null) {
                    for (ContactsObjectV3 contact : page) {
                        contact.fillForUI();
                    }
                    contacts.addAll(page);
                }
                // A full page means there may be more.
                if (page != null && page.size() >= PAGE_SIZE) {
                    pageNum++;
                    ContactsRestUsage.get_contacts(requestContext, REQ_ID_CONTACTS, getIdentification(), null, PAGE_SIZE, pageNum);
                } else {
                    ContactsOperation operation = new ContactsOperation();
                    operation.clearTable();
                    operation.addOrUpdateList(contacts);
                    for (SyncHandler handler : new ArrayList<SyncHandler>(syncHandlers)) {
                        handler.onContactsSuccess();
                    }
                }
                break;
            case REQ_ID_APPLY_PARTNER_STATISTICS:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    int count = (Integer) msg.getObj();
                    for (SyncHandler handler : new ArrayList<SyncHandler>(syncHandlers)) {
                        handler.onNewPartnerNumb(count);
                        handler.onApplyPartnerStatistics(count);
                    }
                }
                break;
            case REQ_ID_PUSH_LOCAL_CONTACTS:
                VkerApplication.getInstance().contactsInfo.setUploadAddressList(msg.getIsSuccess());
                break;
            default:
                break;
        }
    }
}
