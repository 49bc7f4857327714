package res;

/**
 * The layouts that this code reads under these names.
 */
public final class Layouts {
    public static final int magazineCoverLeadCard = R.layout.magazine_cover_lead_card;
}
