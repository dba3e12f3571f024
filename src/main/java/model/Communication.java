package model;

/**
 * One row of the Communication table: a call sent for a worker; deleted is 1 for an annulment.
 */
public final class Communication {
    public long id;
    public String name;
    public String companyTaxCode;
    public String companyCommunicationCode;
    /**
     * Dates are kept as text, as in the START_DATE and END_DATE columns.
     */
    public String startDate;
    public String endDate;
    public int deleted;
}
