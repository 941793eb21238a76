/*
 * Contract for the revision entity that the listener fills. Context values arrive through setters,
 * each changed entity is appended through addRevchanges, and the revision number and date are only
 * read.
 */
package br.com.ralronex.core.jpa.hibernate.envers;

import java.util.Date;

public interface RevisionEnvers {
    String getUserName();
    void setUserName(final String userName);

    String getRemoteIpAddress();
    void setRemoteIpAddress(final String remoteAddress);

    String getActiveView();
    void setActiveView(final String activeView);
    void setApplication(final String application);
    void setOpenedScreens(final String openedScreens);

    void setOsUser(final String osUser);

    void addRevchanges(final RevchangesEnversDTO revchanges);

    Number getRevisionNumber();

    Date getRevisionDate();
}
