/*
 * Read-only contract for a message, exposing its identifier, text, author name and creation time.
 */
package com.cydara.likesumshareui.model;

import java.util.Date;

abstract public interface IMessage {

    public abstract String getId();

    public abstract String getText();

    public abstract String getUserName();

    public abstract Date getCreatedAt();
}
