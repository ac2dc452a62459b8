/*
 * Background task that reads the stored contacts for group key "2" and wraps them in a successful
 * MSG. A null lookup result becomes an empty list, so callers never receive null.
 */
package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

public class LoadContactsTaskTemp extends ITask
{
  public LoadContactsTaskTemp(int taskId)
  {
    super(taskId);
  }

  public MSG doTask()
  {
    List<ContactsObject> contacts = new ContactsOperation().listAllByGroudpId("2");
    List result = contacts == null ? new ArrayList<>() : contacts;
    return new MSG(Boolean.valueOf(true), result);
  }
}
