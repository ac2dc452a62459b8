/*
 * Holds a message's content, message type, prompt title and prompt content as private strings on
 * top of BaseEntities.
 */
package com.hs.yjseller.entities;

public class SendMessageObject extends BaseEntities{

    private String content;
    private String message_type;
    private String prompt_title;
    private String prompt_content;
}
