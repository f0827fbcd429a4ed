/*
 * Single access point for the six security services, from company lookup to login and logout.
 */
package si.valrinia.next.mobile.common.logic.security;

public interface ISecurity {

    ICompany getCompany();
    ICompanyYear getCompanyYear();
    INavigation getNavigation();
    IApplication getApplication();
    IAccountOption getAccountOption();
    IAuthentication getAuthentication();
}
