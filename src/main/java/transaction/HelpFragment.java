package transaction;

import audit.AuditHelpFragment;

/**
 * 帮助 of the account market: the trade help page.
 */
public class HelpFragment extends AuditHelpFragment {
}
