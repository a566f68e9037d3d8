/*
 * Two-way conversion contract between a transfer type T and a domain model.
 */
package app.util2;

public interface Mapper<T, DomainModel> {
    T toDto(DomainModel domainModel);

    DomainModel toDomainModel(T dto);
}
