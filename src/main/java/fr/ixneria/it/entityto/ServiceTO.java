/*
 * Groups the identifiers and versions of one service and one of its operations, all as text. Only
 * the operation id has a setter, so the same ServiceTO can be pointed at another operation while
 * its scope, service id and versions stay unchanged.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un service du bouquet : de quoi construire l'URL de ses opérations.
 */
public class ServiceTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String operationId;
    private String portee;
    private String serviceId;
    private String serviceVersion;
    private String operationVersion;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getPortee() {
        return portee;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public String getOperationVersion() {
        return operationVersion;
    }
}
