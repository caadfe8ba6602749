package com.telvalor.timutil.model;

import com.tencent.imsdk.TIMMessage;

/**
 * The Message kind for an IM message, by its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * null for a message with no element or of a kind the chat does not show.
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) return null;
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Location:
                return new LocationMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
